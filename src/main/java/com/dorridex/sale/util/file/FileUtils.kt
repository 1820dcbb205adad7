package com.dorridex.sale.util.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * Returns a file path for [uri]: the path itself for a file uri, or, for a content uri, the
     * path of a copy made in the cache directory under the content's display name. Returns null
     * for any other uri or when there is no context.
     */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> {
                if (context == null) return null
                val resolver = context.contentResolver
                val file = File(context.cacheDir, File(displayName(resolver, uri)).name)
                val input = resolver.openInputStream(uri) ?: return null
                input.use { source ->
                    file.outputStream().use { source.copyTo(it) }
                }
                file.path
            }
            else -> null
        }
    }

    private fun displayName(resolver: ContentResolver, uri: Uri): String {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) {
                val name = cursor.getString(index)
                if (!name.isNullOrEmpty()) return name
            }
        }
        return uri.lastPathSegment?.takeIf { it.isNotEmpty() } ?: "upload"
    }
}
