package services

import share.ShareManager

/**
 * Sends a gift card on: its link goes out through the share sheet of the device.
 */
class SendGiftCardUseCase(private val shareManager: ShareManager) {

    fun send(url: String) = shareManager.share(url)
}
