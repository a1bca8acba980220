package com.fendavo.helper

import javax.inject.Inject

/** Audio links of the screens that play them; screens add the members they call. */
class AudioUrlHelper @Inject constructor()
