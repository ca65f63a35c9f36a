// Stand-in for the Firebase SDK's `Firebase` entry object (Kotlin extensions hang on it).
package com.google.firebase

object Firebase
