package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's activities: an AppCompat activity, so that each can set its toolbar as the
 * action bar.
 */
abstract class BaseActivity : AppCompatActivity()
