/*
 * Enumerates upload outcome kinds: Normal plus three error categories named by stage.
 */
package com.renrafen.storage.upload

enum class ErrorType { Normal, FILE_ERROR, PROCESS_ERROR, UPLOAD_ERROR }
