package referral

/**
 * The referral flow is completed once the user has signed in: from then on no install referrer is
 * read, and menu badges may show.
 */
typealias ReferralManager = app.feedback2.AccountManager
