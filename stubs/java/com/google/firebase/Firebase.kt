// Stand-in for the Firebase entry point (not served here): the receiver of the ktx-style extensions.
package com.google.firebase

object Firebase
