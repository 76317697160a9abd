package registration2

/** The phone step's form: the agreement checkbox and the phone as typed. */
fun AuthBaseViewModel.sendPhone(isAgree: Boolean, phone: String) = savePhoneNumber(isAgree, phone)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun AuthBaseViewModel.savePhoneNumber(isAgree: Boolean, phone: String) =
    savePhoneNumber(isCheck = isAgree, phoneNumber = phone)
