package app.permission2

import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import app.payment3.QrPaymentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Named like the graph's destination, since a deep link names its fragment class. */
private class QrPaymentToPayFragment : Fragment()

/**
 * A QR payment link built by DeepLinks opens the destination the navigation graph declares for it,
 * and reads back as the same payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinksTest {

    private fun graphDeepLink(fragment: String): String {
        val graph = File("src/main/res/navigation/main_graph.xml").readText()
        return Regex("""app:uri="(zalderia://app/$fragment[^"]*)"""").find(graph)!!.groupValues[1]
            .replace("&amp;", "&")
    }

    @Test
    fun qrPaymentLinkMatchesTheGraphAndReadsBack() {
        val info = QrPaymentInfo(
            sum = "150.5", point = "12", additionalInfo = "стол 4&5", id = "7",
            terminalId = "T1", features = listOf("e_c", "tips"),
        )
        val link = DeepLinks.create(
            QrPaymentToPayFragment::class,
            "p" to info.point, "s" to info.sum, "i" to info.additionalInfo,
            "d" to info.id, "t" to info.terminalId, "f" to info.featuresJoined,
        )
        val destination = NavDestination("fragment").apply {
            addDeepLink(graphDeepLink("QrPaymentToPayFragment"))
        }

        assertTrue(destination.hasDeepLink(link))
        assertEquals(info, DeepLinks.parseParams(link))
    }
}
