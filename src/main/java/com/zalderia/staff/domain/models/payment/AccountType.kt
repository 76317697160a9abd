/*
 * Names the account kinds that balance changes and payment drafts refer to.
 */
package com.zalderia.staff.domain.models.payment

enum class AccountType{
    GIFT,DISCOUNT,LOCAL,GLOBAL,COMPLIMENTARY,HAPPYBIRTHDAY,STAR,EXTRA, NONE
}
