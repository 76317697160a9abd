/*
 * Application class that adds no members of its own to BaseApplication.
 */
package com.zalderia

import app.main.BaseApplication

class App: BaseApplication()
