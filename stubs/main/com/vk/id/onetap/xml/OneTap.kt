// Stand-in for the VK ID one-tap sign-in button (com.vk.id.onetap.xml.OneTap, which no registry
// here serves). No VK account can be reached here, so a tap never signs in: it reports a
// cancelled sign-in to the failure callback that the app set.
package com.vk.id.onetap.xml

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

class OneTap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {
    private var onFail: (VKIDAuthFail) -> Unit = {}

    init {
        if (text.isNullOrEmpty()) text = "Войти с VK ID"
        gravity = Gravity.CENTER
        setOnClickListener { onFail(VKIDAuthFail.Canceled("Вход через VK ID недоступен")) }
    }

    /** No sign-in can succeed here, so [onAuth] is never called. */
    fun setCallbacks(@Suppress("UNUSED_PARAMETER") onAuth: (AccessToken) -> Unit, onFail: (VKIDAuthFail) -> Unit) {
        this.onFail = onFail
    }
}
