package com.zalderia.service.jallavel

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.di3.AppModules
import app.home.navigation.ExtraKey
import app.location.LocationProvider
import app.permission.PermissionSet
import app.ui.utils.getQuantityString2
import app.usecases.brinovex.BrinoVexUc
import app.util2.distanceToLatLng
import app.util2.isSameDay
import app.util2.millisBetween
import app.features.ModuleMenuHelper
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.staff.domain.models.push.JallaVelNotificationStatus
import com.zalderia.ui.main.MainActivity
import storage.MapStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Periodic background worker that reads the device location and may post one notification for the
 * nearest eligible place. The notification check runs in a separate IO coroutine that doWork does
 * not await.
 */
class JallaVelWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val locationClient by inject<LocationProvider>()

    /**
     * Dependencies are injected through Koin into the companion, so every worker instance and the
     * static schedule/cancel calls share the same store, feature flags and offer use case.
     */
    companion object : KoinComponent {
        private const val GEO_PUSH_WORK_NAME = "GEO_PUSH_WORK_NAME"
        private const val GEO_PUSH_WORK_TAG = "GEO_PUSH_WORK_TAG"
        private const val GEO_PUSH_NOTIFICATION_CHANNEL_ID = "GEO_PUSH_NOTIFICATION_CHANNEL_ID"

        val store: MapStateStore by inject()
        private val featureFlags: ModuleMenuHelper by inject()
        private val brinoVex: BrinoVexUc by inject()

        // Cancels by the unique work name, so only the chain enqueued by schedule is removed.
        // Other work carrying the same tag is left alone.
        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(GEO_PUSH_WORK_NAME)
        }

        // Does nothing when the feature is disabled in the store. With
        // ExistingPeriodicWorkPolicy.KEEP, calling this again while work is already enqueued keeps
        // the existing schedule and does not restart the 15-minute period, which is the shortest
        // period WorkManager allows.
        fun schedule(context: Context) {
            if (store.isJallaVelEnabled()) {
                val requestConstraints = Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .build()
                val jallaVelRequest =
                    PeriodicWorkRequestBuilder<JallaVelWorker>(15, TimeUnit.MINUTES)
                        .addTag(GEO_PUSH_WORK_TAG)
                        .setConstraints(requestConstraints)
                        .build()
                WorkManager
                    .getInstance(context)
                    .enqueueUniquePeriodicWork(
                        GEO_PUSH_WORK_NAME,
                        ExistingPeriodicWorkPolicy.KEEP,
                        jallaVelRequest
                    )
            }
        }
    }

    /**
     * The permission flag and the stored location settings are passed to the location provider,
     * and the provider delivers the fix through the callback.
     */
    override suspend fun doWork() =
        locationClient.getCurrentLocation(
            context,
            PermissionSet.LocationPermissions(context).arePermissionsGranted(),
            store.locationSettings()
        ) { location ->
            CoroutineScope(Dispatchers.IO).launch {
                showJallaVelNotificationIfCan(location)
            }
        }

    /**
     * Если день, то переданный данный лист, если изменился день, то пустой лист
     */
    private fun resetStaleStatus(status: JallaVelNotificationStatus?): JallaVelNotificationStatus? {
        // A null status stays null, which later counts as never pushed. On a new day only the list
        // of pushed places is cleared, and lastPushTime is kept. For example, with a 15-minute
        // interval, a push at 23:55 still blocks a run at 00:05, even though the list is empty.
        return when {
            status == null -> {
                null
            }

            !isSameDay(status.lastPushTime, Calendar.getInstance().time) -> {
                status.copy(placesPushedToday = mutableListOf())
            }

            else -> {
                status
            }
        }
    }


    private suspend fun showJallaVelNotificationIfCan(location: Location) {
        // The status is read and normalised once here. The same snapshot then drives the place
        // search, the throttling check and the record written after posting.
        val status = resetStaleStatus(store.jallaVelStatus())
        try {
            // The nearest place is chosen before any limits are checked. If no place is in range,
            // the method returns without reading templates or posting.
            val place =
                findPlaceNearly(location, status?.placesPushedToday ?: listOf()) ?: return
            val maxPlacesPerDay = store.maxPlacesPerDay()
            val minPushIntervalMinutes = store.minPushIntervalMinutes()
            val mainTitleTemplate = store.titleTemplate()
            val mainTextTemplate = store.textTemplate()
            if (!shouldPush(
                    status,
                    maxPlacesPerDay,
                    minPushIntervalMinutes,
                    place
                )
            ) return
            showJallaVelNotification(
                mainTitleTemplate,
                mainTextTemplate,
                place
            )
            // The place is recorded only after posting returns normally. If posting throws, the
            // catch below is reached first, so nothing is saved and the place stays eligible on
            // the next run.
            recordPushedPlace(status, place)
        } catch (e: Exception) {
            // Every exception from the search, the checks or the posting is logged and swallowed,
            // so a failure here cannot reach the worker or the launching coroutine.
            Log.d("JallaVelWorker", "e: $e")
        }
    }

    /**
     * Если есть разрешение на геолокацию, то найти ближайшую точку, в которую сегодня ещё не было пуша,
     * и только если её дистанция до нас не больше радиуса отработки пуша в ней.
     */
    private suspend fun findPlaceNearly(
        location: Location?,
        placesPushedToday: List<Int>
    ): Place? {

        // Permission is checked again here because doWork passes the flag to the provider but may
        // still receive a location.
        if (!PermissionSet.LocationPermissions(context).arePermissionsGranted() || location == null) return null
        var candidate: Place? = null
        var smallestDistance = Double.MAX_VALUE

        //находим расстояние между нами и точками на карте,
        // находим ближайшую из тех, что в пределах своего радиуса
        store.places().forEach {
            // The distance is compared with each place's own pushRadius. The template code later
            // treats this value as metres.
            val distance = distanceToLatLng(location, it.latLng)
            val radius = it.pushRadius
            // Every place object from the store gets its distance written, not just the candidate.
            // processPlaceholders later reads this field for $distance and the plural form.
            it.distance = distance
            // Places already pushed today are skipped even when they are the closest, so the
            // next-nearest place inside its own radius can win.
            if (it.id !in placesPushedToday && distance <= radius) {
                if (distance < smallestDistance) {
                    // Later candidates are compared against this exact value. A later place
                    // must be strictly closer.
                    smallestDistance = distance
                    candidate = it
                }
            }
        }
        return candidate
    }

    private fun shouldPush(
        status: JallaVelNotificationStatus?,
        maxPlacesPerDay: Int,
        minPushIntervalMinutes: Int,
        place: Place,
    ): Boolean {
        // A null status means nothing has been recorded, so the first push is always allowed.
        if (status == null) return true
        val now = Calendar.getInstance().time
        val lastPushMillis = millisBetween(status.lastPushTime, now)
        // This converts the interval to milliseconds in Int arithmetic. For example, 15 minutes
        // gives 15 * 60 * 1000 = 900000.
        val minutesMillis = minPushIntervalMinutes * 60 * 1000
        // Only an elapsed value in the range 0 to the interval, inclusive, blocks the push. Any
        // value outside that range does not block it.
        val timeOut = lastPushMillis in 0..minutesMillis
        val isSame = isSameDay(status.lastPushTime, now)
        val placesLimitExceeded = isSame && status.placesPushedToday.size >= maxPlacesPerDay
        val isAlreadyPushed = isSame && place.id in status.placesPushedToday
        // The push is refused if the interval has not passed, or if on the same day the daily
        // limit is reached or this place was already pushed. For example, with maxPlacesPerDay = 3
        // and three ids recorded today, the result is false.
        return !(timeOut || isSame && (placesLimitExceeded || isAlreadyPushed))
    }


    @SuppressLint("MissingPermission")
    private suspend fun showJallaVelNotification(
        _notificationTitle: String,
        _notificationText: String,
        placeForMoveTo: Place
    ) {
        val notificationManager = NotificationManagerCompat.from(context)
        // The featured offer is fetched only when the brinoVex module is present. Otherwise the
        // $hot_offer_* placeholders stay unreplaced.
        val ralneLor = if (featureFlags.hasModule("brinoVex"))
            brinoVex.featuredOffer
        else
            null
        val notificationTitle =
            _notificationTitle.processPlaceholders(placeForMoveTo, ralneLor)
        val notificationText =
            _notificationText.processPlaceholders(placeForMoveTo, ralneLor)

        // These flags bring an existing MainActivity to the front and deliver the intent to it,
        // rather than stacking a new copy.
        val intent = Intent(context, MainActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // The offer extras take priority. The place extras are added only when there is no offer
        // module and the stored card number is blank. In every other case the activity opens with
        // no navigation extra.
        if (featureFlags.hasModule("brinoVex")) {
            intent.putExtra("push.state.extra", ExtraKey.HOT_OFFER_DETAILS.code)
            intent.putExtra(ExtraKey.HOT_OFFER_DETAILS.key, ralneLor)
        } else if (store.cardNumber().isBlank()) {
            intent.putExtra("push.state.extra", ExtraKey.PLACE.code)
            intent.putExtra(ExtraKey.PLACE.key, placeForMoveTo)
        }


        // A time-based request code gives each notification its own PendingIntent. Without it,
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification that is still
        // showing.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, GEO_PUSH_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_bank_card_payment) // маленькая иконка
            .setContentTitle(notificationTitle) // заголовок
            .setContentText(notificationText) // текст уведомления
            .setDefaults(0)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent) // по нажатию переходим по данному интенту
            .setPriority(NotificationCompat.PRIORITY_MAX) // максимальное выскакивание поверх остальных уведомлений
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(longArrayOf(0, 100, 200, 300)) // вибрация
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(notificationText)
            ) // больший текст
            .build()

        // The channel is created on every post before notifying. Re-creating a channel with the
        // same ID does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                GEO_PUSH_NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = notificationText
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // A time-based id makes each push a separate notification instead of replacing the
        // previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)

    }

    /**
     * Place tokens are replaced only when a place is given, and offer tokens only when both a
     * place and an offer are given. User tokens are always replaced, and any token left unmatched
     * stays as literal text. For example, "$distance метров" with distance 120.7 becomes "120"
     * followed by the plural form chosen for 120.
     */
    private suspend fun String.processPlaceholders(
        place: Place?,
        ralneLor: RalneLor?
    ): String {

        var replaced = this
        if (null != place) {
            replaced = replaced
                .replace("\$retail_point_name", place.title)
                .replace("\$retail_point_address", place.address.addressText)
                .replace(
                    "\$distance",
                    place.distance.toInt().toString()
                )
                .replace(
                    "метров",
                    getQuantityString2(context, R.plurals.plurals_metres, place.distance.toInt())
                )

            if (null != ralneLor) {
                replaced = replaced
                    .replace("\$hot_offer_name", ralneLor.title)
                    .replace("\$hot_offer_description", ralneLor.description)
            }
        }
        replaced = replaced
            .replace("\$first_name", store.firstName())
            .replace("\$last_name", store.lastName())
            .replace("\$balance", store.balance())
        return replaced
    }

    private fun recordPushedPlace(
        status: JallaVelNotificationStatus?,
        jallaVelPlaces: Place
    ) {
        // A copy of the pushed ids is made so the stored list is not changed in place. The status
        // was already reset for a new day, so the first push of a day starts a fresh list, and the
        // timestamp becomes now.
        val newPlacesPushedToday = status?.placesPushedToday?.toMutableList() ?: mutableListOf()
        newPlacesPushedToday.add(jallaVelPlaces.id)
        val now = Calendar.getInstance().time
        val newStatus = JallaVelNotificationStatus(now, newPlacesPushedToday)
        store.saveJallaVelStatus(newStatus)
    }

}
