/*
 * Shows the entry screen where the user picks login or account creation, and can flip the screen
 * texts between two language sets. In onCreate, launch arguments can forward straight to a web
 * page or to the login fragment before any view exists. Each button checks an AppState flag to
 * choose between a web page and native navigation. The LoginViewModel is taken from the hosting
 * activity, so it is shared with other fragments of that activity, and it receives tracking events
 * for taps. onResume replays the create-account tap when a partial registration is pending.
 */
package com.seldenor.revamplogin

import Util.navigateToWebPage
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.seldenor.AppState
import com.seldenor.BuildConfig
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.Show_Common_Alert_Dialog
import com.seldenor.databinding.FragmentLoginSelectionBinding
import com.seldenor.registration.RegistrationActivity

class LoginSelectionFragment : Fragment() {
    /**
     * Set in onCreateView; onResume dereferences it with !!, which relies on onResume running
     * after onCreateView, as the fragment lifecycle ensures.
     */
    private var selectionBinding : FragmentLoginSelectionBinding? = null
    private lateinit var loginViewModel : LoginViewModel
    /**
     * Filled from the "to" argument in onCreate; it defaults to empty, and then no forwarding
     * happens.
     */
    var toPage: String = ""
    var data: String = ""

    /**
     * Enabled from creation, so the system back action shows an exit confirmation instead of
     * leaving the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Show_Common_Alert_Dialog.showAlertDialogWebApps(getString(R.string.do_want_exit), requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        selectionBinding = FragmentLoginSelectionBinding.inflate(inflater, container, false)
        selectionBinding?.let {
            it.configBtn.visibility = View.GONE
            // Build config screen is only reachable in debug builds
            if(BuildConfig.DEBUG)
            it.configBtn.setOnClickListener {
                findNavController().navigate(
                    R.id.action_loginSelectionFragment_to_buildConfigFragment, null
                )
            }
        }


        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not added twice if the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        activity?.run {
            // Scoped to the activity rather than this fragment, so the same LoginViewModel
            // instance survives navigation between fragments of that activity.
            ViewModelProvider(requireActivity()).get(LoginViewModel::class.java).also {
                loginViewModel = it
            }?: throw Exception("Invalid Activity")
        } ?: throw Exception("Invalid Activity")
        selectionBinding!!.let { binding ->


            // show or hide the language switch based on the vernacular flag
            if (AppState.getInstance().getVernacularFlag()) {
                binding.langSelectionContent.visibility = View.VISIBLE
            } else {
                binding.langSelectionContent.visibility = View.GONE
            }


            binding.createAccount.setOnClickListener {
                // When the registration flag is true, registration opens as a web page; otherwise
                // the native RegistrationActivity is started.
                if (AppState.getInstance().getRegistrationFlag()) {
                    requireActivity().navigateToWebPage("registration","")
                }else{
                    val intent = Intent(activity, RegistrationActivity::class.java)
                    requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                    startActivity(intent)
                }
            }

            binding.langSelectionContent.setOnClickListener {

                // Acts as a toggle: any stored language other than "en" switches the texts to the
                // default set and stores "en"; otherwise the selection texts are shown and Tamil
                // ("ta") is stored.
                if (AppState.getInstance().getsplashLang() != "en") {
                    // The horizontal layout goes with the default texts and the vertical layout
                    // with the selection texts, so orientation and texts change together in each
                    // branch.
                    binding.bottomLinear.orientation = LinearLayout.HORIZONTAL
                    AppState.getInstance().setsplashLang("en")
                    binding.btnLogin.text = resources.getString(R.string.login_lowercase)
                    binding.newUser.text =
                        resources.getString(R.string.new_user_default)
                    binding.or.text = resources.getString(R.string.or_lowercase_default)
                    binding.alreadyRegister.text =
                        resources.getString(R.string.already_registered_default)
                    binding.createAccount.text = resources.getString(R.string.create_ac_lowercase)
                    binding.desc.text = resources.getString(R.string.selection_default_content)
                    binding.descHeading.text =
                        resources.getString(R.string.app_name)
                    binding.langSelectionContent.text =
                        resources.getString(R.string.lang_selection_content)
                } else {
                    binding.bottomLinear.orientation = LinearLayout.VERTICAL
                    // Only stores "ta"; the selection texts are set by the lines below.
                    languageSwitch()
                    binding.btnLogin.text =
                        resources.getString(R.string.selection_login_cta)
                    binding.createAccount.text =
                        resources.getString(R.string.selection_reg_cta)
                    binding.desc.text = resources.getString(R.string.selection_content)
                    binding.descHeading.text =
                        resources.getString(R.string.selection_title)
                    binding.langSelectionContent.text =
                        resources.getString(R.string.default_lang_content)
                    binding.newUser.text = resources.getString(R.string.new_user)
                    binding.or.text = resources.getString(R.string.or_lowercase)
                    binding.alreadyRegister.text =
                        resources.getString(R.string.already_registered)


                }
                // Runs after either branch, so each tap logs one "Language_Selection" event
                // whichever way the toggle went.
                loginViewModel.trackingSessionId("Language_Selection")
            }

            binding.btnLogin.setOnClickListener {
                // Same flag check as the "login" launch argument in onCreate: web login page when
                // true, native login fragment otherwise. The tap is tracked in both cases.
                if (AppState.getInstance().getLoginFlag()) {
                    requireActivity().navigateToWebPage("login","")
                }else{
                    findNavController().navigate(R.id.action_loginSelectionFragment_to_loginFragment, null)
                }
                loginViewModel.trackingSessionId("Login_Clicked")
            }
            // Runs every time the view is created, including after returning from the back stack.
            Constants.checkPermissions(requireActivity(), "PUSH_NOTIFICATION")
            return binding.root
        }
    }

    private fun languageSwitch() {
        AppState.getInstance().setsplashLang("ta")
    }


    override fun onResume() {
        super.onResume()
        Log.d("checking", "lsOnResume: " + AppState.getInstance().regback)
        // Both conditions must hold: for example, a non-empty partial id with regback "1" re-runs
        // the create-account listener, so the registration flag again chooses web page or
        // activity. An empty or null id does nothing.
        if(!AppState.getInstance().getPartialRegId().isNullOrEmpty() && AppState.getInstance().regback == "1"){
            selectionBinding!!.createAccount.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Without arguments nothing runs. "data" is URL-encoded through bmUrlEncode only for
        // "forgot_Password" and "partial_reg". A "to" value that matches no branch is ignored.
        arguments?.let {
            toPage = it.getString("to", "")
            data = it.getString("data", "")
            if (toPage == "partialRegister") {
                requireActivity().navigateToWebPage("registration","")
            }else if(toPage == "login"){
                if(AppState.getInstance().getLoginFlag()) {
                    requireActivity().navigateToWebPage("login","")
                }else{
                    findNavController().navigate(R.id.action_loginSelectionFragment_to_loginFragment, null)
                }
            }else if (toPage == "forgot_Password") {
                requireActivity().navigateToWebPage("forgot_Password", Config().bmUrlEncode(data))
            }else if(toPage == "partial_reg"){
                requireActivity().navigateToWebPage("partial_reg", Config().bmUrlEncode(data))
            }
        }
    }

    /**
     * Navigation happens only when the intent carries "From" equal to "register_top". It then goes
     * to the native login fragment with to "login" and from "register_top", without checking the
     * login flag. A null intent or any other "From" value is ignored.
     */
    fun updateIntent(intent: Intent?) {
        if (intent != null) {
            val bundle = Bundle()
            if (intent.hasExtra("From") && intent.getStringExtra("From") == "register_top") {
                bundle.putString("to", "login")
                bundle.putString("from", "register_top")
                findNavController().navigate(R.id.action_loginSelectionFragment_to_loginFragment,bundle)
            }
        }
    }
}
