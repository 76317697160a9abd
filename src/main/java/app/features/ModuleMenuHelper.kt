/*
 * Maps configured app modules to drawable icon ids and reads the module id lists held in
 * AppModules.config. getMenuItems walks config.modules and picks an icon through
 * resolveLegacyMenuId when a bottom or more menu icon name is set, or through lookupModuleId
 * otherwise. It keeps only the modules that resolve. The other methods read config on each call,
 * so they reflect its state at that moment.
 */
package app.features

import android.text.TextUtils
import app.config.ConfigModules
import app.di3.AppModules
import com.zalderia.patriot.R.drawable as MenuIds
import com.zalderia.staff.domain.models.module.MenuItem
import kotlin.math.abs

class ModuleMenuHelper {

    /**
     * Returns null for any id not listed here, which makes getMenuItems drop that module.
     */
    private fun lookupModuleId(id: String): Int? {
        return when (id) {
            "profile" -> MenuIds.profile
            "bonuses" -> MenuIds.bonuses
            "operationsHistory" -> MenuIds.bonuses
            "starBonuses" -> MenuIds.starBonuses
            "qrPayment" -> MenuIds.qrPayment
            "bonus_program" -> MenuIds.bonusProgram

            "about" -> MenuIds.about
            "account" -> MenuIds.account

            "shops" -> MenuIds.shops
            "cinema" -> MenuIds.cinema
            "brinoVex" -> MenuIds.brinoVex
            "shopping_center_map" -> MenuIds.shoppingCenterMap

            "order" -> MenuIds.order
            "booking" -> MenuIds.booking

            "contacts" -> MenuIds.contacts

            "services" -> MenuIds.services
            "main" -> MenuIds.main
            "location" -> MenuIds.location

            "parking" -> MenuIds.parking
            "places" -> MenuIds.places

            "cart" -> MenuIds.cart
            "refer" -> MenuIds.refer
            "okhtaKids" -> MenuIds.kids
            "okhtaLab" -> MenuIds.lab
            "externalGiftCard" -> MenuIds.externalGiftCard
            else -> null
        }
    }

    /**
     * Keyed by icon names rather than module ids; only four names resolve, and anything else gives
     * null.
     */
    private fun resolveLegacyMenuId(iconName: String): Int? {
        return when (iconName) {
            "tab-bar-bag" -> MenuIds.shops
            "tab-bar-handshake" -> MenuIds.handshake
            "menu-restaurant" -> MenuIds.restaurant
            "menu-contacts" -> MenuIds.contacts
            else -> null
        }
    }

    /**
     * Returns the first position of id in bottomMenuModules, for example 0 for its first entry, or
     * null when it is absent.
     */
    fun indexOfModule(id: String): Int? {
        val moduleIds = getModuleIds()
        return moduleIds.withIndex().firstOrNull { TextUtils.equals(it.value, id) }?.index
    }

    fun findMenuEntry(id: String): ConfigModules? {
        return AppModules.config.modules.firstOrNull { m -> m.moduleId == id }
    }

    fun getModuleIds(): List<String> {
        return AppModules.config.bottomMenuModules
    }

    fun getFirstModuleId(): String? {
        return getModuleIds().firstOrNull()
    }


    fun getMenuItems(): List<MenuItem> {
        val result = mutableListOf<MenuItem>()
        val m = AppModules.config.modules
        for (i in m) {
            // The bottom icon name wins over the more icon name, and either wins over moduleId: a
            // module with bottomMenuIconName "tab-bar-bag" gets the shops icon whatever its
            // moduleId, while one whose icon name is unknown is dropped rather than falling back
            // to lookupModuleId.
            val matchId: Int?  = if (i.bottomMenuIconName != null) {
                i.bottomMenuIconName?.let { resolveLegacyMenuId(it) }
            } else if (i.moreMenuIconName != null) {
                i.moreMenuIconName?.let { resolveLegacyMenuId(it) }
            } else {
                i.moduleId?.let { lookupModuleId(it) }
            }
            if (matchId != null) {
                val moduleId = i.moduleId
                val title = i.title
                val link = i.link
                result.add(MenuItem(moduleId, matchId, title = title, linkUrl = link))
            }
        }
        return result
    }


    /**
     * Reads moreMenuModules, unlike getModuleIds, which reads bottomMenuModules.
     */
    fun getModuleKeys(): List<String> {
        return AppModules.config.moreMenuModules
    }

    fun hasModule(id: String): Boolean {
        return AppModules.config.modules.any { TextUtils.equals(it.moduleId, id) }
    }

    fun moduleHash(id: String): Int = abs(id.hashCode() )

    companion object
}
