// Stand-in for navigation-fragment-ktx, which no registry here serves at the version of
// navigation-fragment in the build (2.3.5): only the extension that the code calls.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
