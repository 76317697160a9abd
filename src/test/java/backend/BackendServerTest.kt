package backend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.model.ApiResult
import app.card.CardRequest
import app.dto.CreateDraftRequest
import app.dto.ProcessDraftRequest
import app.sdk.BmsSdk
import app.sdk.BmsSdkParams
import com.zalderia.errors.ErrorCode
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The backend stand-in answers the app's own clients, built by BmsSdk, consistently from its state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendServerTest {
    private val server = BackendServer(port = 0).start()

    @Before
    fun initSdk() {
        val api = server.url
        val app = ApplicationProvider.getApplicationContext<Application>()
        BmsSdk.initialize(
            app, app.packageName,
            BmsSdkParams(
                baseUrl = api + "api/", projectIdFromConfig = "1", deliveryUrl = api + "delivery/", ralneLorUrl = api + "hot/",
                starsUrl = api + "stars/", karoBaseURL = api + "cinema/", adminUserName = "service", adminPassword = "service",
                deliveryLogin = "delivery", deliveryPassword = "delivery"
            )
        )
    }

    @After
    fun stopServer() = server.stop()

    private fun <T : Any> ApiResult<T>.data() = (this as ApiResult.Success).data

    @Test
    fun codeApproveCardThenPaidDraftChangesBalanceAndOperations() = runBlocking {
        val phone = "79991234567"
        val auth = BmsSdk.getMessagingService()
        val card = BmsSdk.quickPayService
        val payments = BmsSdk.getSupportService()

        assertEquals("3", card.getCard().data().code)
        assertTrue(auth.requestSmsCode(phone).data().isSuccessful)
        val code = server.sentCodes.getValue(phone)
        assertEquals(ApiResult.Failure.ApiError(ErrorCode.INCORRECT_ACTIVATION_CODE), auth.sendSmsCode(phone, if (code == "0000") "1111" else "0000"))
        assertEquals(ApiResult.Success(Unit), auth.sendSmsCode(phone, code))

        assertEquals("3", card.getCard().data().code)
        val created = card.postCard(CardRequest("Иван", "Петров", "ivan@example.ru", phone, "01.02.1990", null)).data()
        val cardId = created.id!!
        assertEquals(created.cardNum, card.getCard().data().cardNum)
        val welcome = card.getCardBalance(cardId).data()
        assertEquals(300.0, welcome.amount, 0.0)
        assertEquals(0.0, welcome.balance, 0.0)

        val draft = payments.sendRequest(
            CreateDraftRequest("2", "GLOBAL", true, listOf(CreateDraftRequest.GoodItemRequest("Капучино", 500.0, 2, null, 2)),
                "NEW_CARD", "PAYMENT", null, null, null, null)
        ).data()
        assertEquals(700.0, draft.leftToPay!!, 0.0)
        val process = ProcessDraftRequest(draft.draftId!!, "", false, "ivan@example.ru", null, null, null, null)
        val form = payments.submitForm(process).data().formUrl!!
        val bank = OkHttpClient.Builder().followRedirects(false).build()
        bank.newCall(Request.Builder().url(form).post(ByteArray(0).toRequestBody()).build()).execute().close()
        assertEquals(1, payments.getById(draft.draftId!!).data().status)
        assertEquals(ApiResult.Failure.ApiError(ErrorCode.DRAFT_ALREADY_PAID), payments.submitForm(process))

        val balance = card.getCardBalance(cardId).data()
        assertEquals(35.0, balance.balance, 0.0)
        assertEquals(35.0, balance.amount, 0.0)
        assertEquals(listOf(35.0), payments.getList().data().map { it.amount })
        val paid = card.getCardHistory().data().first()
        assertEquals("300.0" to "35.0", paid.amountSpend to paid.amountEarn)
        assertEquals(listOf(2), card.getOperationBill(paid.id!!).data().goods!!.map { it!!.count })
    }
}
