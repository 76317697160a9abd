/*
 * Checks under Robolectric, against the app's merged resources, that integer ids held in several
 * holder objects name resources of the kind their users expect: a loadable font, two theme
 * attributes that resolve to styles, a twelve-entry string array, equal colors, ascending
 * dimensions, drawables that inflate and plain view ids. A last test pins the index constants of
 * five styleables to fixed positions, so a change to the attribute order in those declarations
 * fails here. Each test reads resources through the application that Robolectric creates for it.
 */
package app.resources

import android.app.Application
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.resources.primary.PrimaryDimens
import app.resources.primary.PrimaryIds
import app.resources.secondary.SecondaryLayouts
import app.resources.secondary.SecondaryMenus
import app.resources.secondary.SecondaryStyles
import app.res2.ResourceIds as ColorIds
import app.resources2.DrawableRes
import com.zalderia.patriot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The literal resource ids the code holds must name resources of their type (values/public.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedResourceIdsTest {

    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val res get() = context.resources

    @Test
    fun dialogTitleFontIdLoadsTheBoldFont() {
        // getResourceName returns "package:type/entry"; dropping everything up to the colon leaves
        // "font/roboto_bold" whatever package the id lives in.
        assertEquals("font/roboto_bold", res.getResourceName(SecondaryMenus.menuMain).substringAfter(':'))
        // The name alone does not prove the file loads, so the font is also built through
        // ResourcesCompat and must come back non-null.
        assertNotNull(ResourcesCompat.getFont(context, SecondaryMenus.menuMain))
    }

    @Test
    fun defStyleAttrIdsResolveInTheAppTheme() {
        assertEquals("radioButtonStyle", res.getResourceEntryName(SecondaryStyles.styleTitle))
        assertEquals("switchStyle", res.getResourceEntryName(SecondaryStyles.styleBody))
        // A fresh theme with AppTheme_Main forced on top, so attribute lookups below see that
        // theme's values and no default from the test application.
        val theme = res.newTheme().apply { applyStyle(R.style.AppTheme_Main, true) }
        val value = TypedValue()
        // With resolveRefs set to true the lookup follows references, so value.resourceId is the
        // id of the style the attribute finally points to, and its type name must be "style".
        assertTrue(theme.resolveAttribute(SecondaryStyles.styleTitle, value, true))
        assertEquals("style", res.getResourceTypeName(value.resourceId))
        assertTrue(theme.resolveAttribute(SecondaryStyles.styleBody, value, true))
        assertEquals("style", res.getResourceTypeName(value.resourceId))
    }

    @Test
    fun unusedLiteralIdsNameResourcesOfTheirType() {
        // The id under SecondaryLayouts.layoutMain must load as a string array of exactly 12
        // items, not as a layout.
        assertEquals(12, res.getStringArray(SecondaryLayouts.layoutMain).size)
        assertEquals("attr", res.getResourceTypeName(PrimaryIds.basicId))
        // Both colors are read with no theme, so the id must resolve to the same color value as
        // R.color.primaryText.
        assertEquals(res.getColor(R.color.primaryText, null), res.getColor(ColorIds.firstResourceId, null))
        assertEquals("color", res.getResourceTypeName(ColorIds.secondResourceId))
        // Strict less-than on both pairs: small, medium and large must rise in that order, and two
        // equal sizes fail.
        assertTrue(res.getDimension(PrimaryDimens.dimenSmall) < res.getDimension(PrimaryDimens.dimenMedium))
        assertTrue(res.getDimension(PrimaryDimens.dimenMedium) < res.getDimension(PrimaryDimens.dimenLarge))
        // Each of the three ids must inflate to a drawable; a null from ResourcesCompat fails the
        // test.
        for (id in intArrayOf(DrawableRes.drawableId1, DrawableRes.drawableId2, DrawableRes.drawableId3)) {
            assertNotNull(ResourcesCompat.getDrawable(res, id, null))
        }
        // Ids from both ViewIds holders, in two packages, must all be of type "id".
        for (id in intArrayOf(app.ids.ViewIds.viewId, app.ids2.ViewIds.idFirst, app.ids2.ViewIds.idSecond, app.ids2.ViewIds.idThird)) {
            assertEquals("id", res.getResourceTypeName(id))
        }
    }

    /** PaymentsPicker, PriceButton, LinearView and CustomSearchView read their attributes by position. */
    @Test
    fun positionalStyleablesKeepTheIndicesTheViewsRead() {
        // Each index constant must equal its position in this list, for example
        // PaymentsPicker_termsText at 7; adding, removing or renaming an attribute that shifts the
        // order changes these values.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), listOf(
            R.styleable.PaymentsPicker_filterNewCards, R.styleable.PaymentsPicker_bankCardsTitle,
            R.styleable.PaymentsPicker_bankCardsTitleVisible, R.styleable.PaymentsPicker_bankCardsListVisible,
            R.styleable.PaymentsPicker_description, R.styleable.PaymentsPicker_descriptionVisible,
            R.styleable.PaymentsPicker_termsLinkText, R.styleable.PaymentsPicker_termsText,
            R.styleable.PaymentsPicker_termsVisible, R.styleable.PaymentsPicker_pickerTitle,
            R.styleable.PaymentsPicker_pickerTitleVisible))
        // PaymentsButtons is checked the same way, with its two attributes at 0 and 1.
        assertEquals(listOf(0, 1), listOf(R.styleable.PaymentsButtons_title, R.styleable.PaymentsButtons_showTitle))
        assertEquals(listOf(0, 1, 2, 3), listOf(R.styleable.PriceButton_price, R.styleable.PriceButton_priceTextRes,
            R.styleable.PriceButton_textRes, R.styleable.PriceButton_buttonType))
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8), listOf(
            R.styleable.LinearView_icon, R.styleable.LinearView_value, R.styleable.LinearView_isVisibleIcon,
            R.styleable.LinearView_isVisibleValue, R.styleable.LinearView_label, R.styleable.LinearView_labelTextStyle,
            R.styleable.LinearView_textType, R.styleable.LinearView_textSize, R.styleable.LinearView_valueTextStyle))
        assertEquals(listOf(0, 1, 2, 3), listOf(R.styleable.customSearchView_clearIconColor,
            R.styleable.customSearchView_hint, R.styleable.customSearchView_iconColor, R.styleable.customSearchView_textColor))
    }
}
