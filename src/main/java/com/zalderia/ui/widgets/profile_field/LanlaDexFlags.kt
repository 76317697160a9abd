package com.zalderia.ui.widgets.profile_field

import com.zalderia.config.domain.models.LanlaDex

/** The field's flags under the names the profile field views read. */
internal val LanlaDex.isMutable: Boolean get() = mutable

internal val LanlaDex.isRequired: Boolean get() = required
