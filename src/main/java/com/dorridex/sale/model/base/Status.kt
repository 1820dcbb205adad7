package com.dorridex.sale.model.base

/** The status part of every answer of the back end: code 0 is success. */
class Status(val code: Int, val description: String?, val extra: Any?)
