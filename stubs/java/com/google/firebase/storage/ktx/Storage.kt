// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which cannot run here:
// the Kotlin entry point the app uses.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

fun Firebase.storage(url: String): FirebaseStorage = FirebaseStorage.getInstance(url)
