package secondarytab

import androidx.fragment.app.Fragment

/**
 * The main screen's second bottom-navigation tab. MainActivity only constructs it and shows or
 * hides it in its fragment container.
 */
class SecondaryTabFragment : Fragment()
