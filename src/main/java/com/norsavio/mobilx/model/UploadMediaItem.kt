/*
 * Holds a media Uri and integer size, both reassignable vars.
 */
package com.norsavio.mobilx.model

import android.net.Uri

data class UploadMediaItem(var mediaUri: Uri, var size: Int)
