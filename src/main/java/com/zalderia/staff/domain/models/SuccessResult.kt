/*
 * Boolean outcome wrapper that defaults to unsuccessful when built without arguments.
 */
package com.zalderia.staff.domain.models

import kotlin.jvm.JvmInline

@JvmInline
value class SuccessResult(val isSuccessful: Boolean = false)
