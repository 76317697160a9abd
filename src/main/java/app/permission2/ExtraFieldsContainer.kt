/*
 * Builds rows of profile input views inside a given ViewGroup and reads the user's entries back
 * out of them. bindFields replaces every child with an optional hint line and one ProfileFieldView
 * per supported field, prefilled from the values it stores in extraFields. The collect methods and
 * allFieldsValid walk the container's current children, so they see what is on screen.
 * collectValidatedFields and markSucceeded compare against the data from the last bind.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.di3.AppModules
import app.text.formatWithThousands
import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.lanladex.ExtraField
import com.zalderia.ui.widgets.profile_field.ProfileFieldView
import com.zalderia.ui.widgets.profile_field.RadioProfileFieldView
import com.zalderia.ui.widgets.profile_field.TextProfileFieldView
import org.koin.core.component.KoinComponent

class ExtraFieldsContainer(
    private val container: ViewGroup,
    private val onSucceed: (() -> Unit)? = null
) : KoinComponent {

    /**
     * Holds the data passed to the last bindFields call, and is empty until the first bind.
     */
    private val extraFields = mutableListOf<ExtraField>()

    /**
     * Returns false at the first required row without data. Children that are not
     * ProfileFieldView, such as the hint, are skipped, and an empty container yields true.
     */
    fun allFieldsValid(): Boolean {
        container.children.forEach { row ->
            if (row is ProfileFieldView) {
                if (!row.hasData() && row.isRequired()) {
                    return false
                }
            }
        }
        return true
    }

    // Fields the user has emptied although they previously held a value.
    fun collectValidatedFields(): List<ExtraField> {
        // Each entry carries the blank text as its value. Rows with non-blank text are never
        // included here.
        return mutableListOf<ExtraField>().apply {
            for (i in 0 until container.childCount) {
                val row = container.getChildAt(i)

                if (row is ProfileFieldView) {
                    val data = row.getData()

                    if (data.isBlank()) {
                        val extraField = extraFields.firstOrNull { it.key == row.getFieldTag() }
                        if (extraField?.value.isNullOrBlank()) {
                            continue
                        } else {
                            add(ExtraField(value = data, key = row.getFieldTag()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps every ProfileFieldView whose text is not blank, in on-screen order, keyed by its field
     * tag.
     */
    fun collectEnteredFields(): List<ExtraField> {
        val enteredFields = mutableListOf<ExtraField>()
        for (i in 0 until this.container.childCount) {
            val row = this.container.getChildAt(i)

            if (row is ProfileFieldView) {
                val data = row.getData()

                if (!data.isBlank()) {
                    enteredFields.add(ExtraField(value = data, key = row.getFieldTag()))
                }
            }
        }
        return enteredFields
    }

    /**
     * Only fields present in the last bound data are marked. A stored key with no matching row is
     * ignored.
     */
    fun markSucceeded(activity: Activity) {
        extraFields.forEach { field ->
            val row = findFieldByTag(field.key)
            row?.setSucceed(activity)
        }
    }

    fun bindFields(context: Context, fields: List<LanlaDex>, data: List<ExtraField>) {
        this.extraFields.clear()
        this.extraFields.addAll(data)
        val money = AppModules.config.params.starBonuses
        val maxStars = money?.forExtraFields

        // Clearing first also removes the previous hint, so the hint is recreated on each bind.
        if (this.container.childCount > 0) {
            this.container.removeAllViews()
        }

        // compareValues on Booleans puts false first, and sortedWith is stable. Immutable fields
        // therefore come before mutable ones, and each group keeps its input order: for A
        // (mutable), B (immutable), C (mutable) the rows become B, A, C.
        fields.sortedWith(ProfileFieldComparator()).forEach { field ->
            if (field.isMutable() && !hasHintView() && maxStars != null) {
                // Runs only before the first mutable field, because hasHintView finds the tagged
                // hint once it has been added. Without a configured star bonus no hint appears.
                createHintView(context, R.string.hint_profile_fill_extra_fields_stars, maxStars).let {
                    this.container.addView(it)
                }
            }

            // Prefills from the stored value whose key equals the field's attribute, or an empty
            // string when none matches.
            val groupVal = extraFields.firstOrNull { it.key == field.getAttribute() }?.value.orEmpty()
            // Unsupported view types yield null and get no row.
            createFieldView(context, field, groupVal)?.let {container.addView(it)}
        }
    }

    fun getFields(): List<ExtraField> = collectEnteredFields()

    fun getValidatedFields(): List<ExtraField> = collectValidatedFields()

    fun renderFields(context: Context, fields: List<LanlaDex>, data: List<ExtraField>) = bindFields(context, fields, data)

    private fun createHintView(context: Context, textId: Int, maxStars: Double): TextView = TextView(context).apply {
        tag = "TAG_FILL_EXTRA_FIELD"
        text = context.getString(textId, maxStars.formatWithThousands())
        setTextColor(context.resources.getColor(R.color.black, context.theme))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_16dp))
        setTypeface(typeface, Typeface.BOLD)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(left, resources.getDimension(R.dimen.text_size_20dp).toInt(), right, bottom)
        }
    }

    private fun createFieldView(context: Context, field: LanlaDex, value: String): ProfileFieldView? {
        return when (field.getViewType()) {
            "radioGroup" -> RadioProfileFieldView(context, field, value, this.onSucceed)
            "editText" -> TextProfileFieldView(context, field, value, this.onSucceed)
            else -> null
        }
    }

    private fun findFieldByTag(tag: String): ProfileFieldView? {
        return container.children.firstOrNull {
            it is ProfileFieldView && it.getFieldTag() == tag
        } as? ProfileFieldView
    }

    /**
     * Looks for the tag set in createHintView, so the two strings must stay equal.
     */
    private fun hasHintView() = container.findViewWithTag<View>("TAG_FILL_EXTRA_FIELD") != null

    private class ProfileFieldComparator : Comparator<LanlaDex> {
        override fun compare(field: LanlaDex, t: LanlaDex): Int {
            val fieldMutable = field.isMutable()
            val nextMutable = t.isMutable()
            return compareValues(fieldMutable, nextMutable)
        }
    }
}
