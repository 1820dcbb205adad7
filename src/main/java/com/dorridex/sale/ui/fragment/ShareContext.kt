package com.dorridex.sale.ui.fragment

import java.io.File

/** The fragment and the file of one share-then-upload. */
class ShareContext(val fragment: UploadFragment, val file: File)
