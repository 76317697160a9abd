package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.chip.Chip;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/**
 * Each hand-written binding (app.ui.binding*) against the layout it binds: where the binding class
 * is in the build, the layout is inflated and bind() must succeed; otherwise every id that the
 * binding's source looks up must be declared in the layout (or in a layout it includes), under a
 * root of the class its root getter returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {
  /**
   * Classes under app.ui (binding2 when no package is given, or com.* in full); those whose
   * inflate() does not name their layout as R.layout.x come as Binding:layout.
   */
  private static final String BINDINGS =
      "AddressItemBinding BalanceBinding BalanceCountBinding BankCardWithGpayItemBinding "
      + "BankCardsHintBinding BankCardsHintsSheetBinding BankCardsRemovingSheetBinding "
      + "BasketAddressBinding BasketItemTitlePartnerBinding BonusCardBannerBinding "
      + "BonusCardWidgetBinding BonusesChangesDetailsBinding BonusesWidgetBinding "
      + "BookingCalendarDayBinding BookingChildInfoBinding BookingChosenRoomBinding "
      + "BookingChosenRoomInfoBinding BookingGuestBottomSheetBinding BookingMonthBinding "
      + "BookingPlacementsVariantBinding BookingRoomInfoBinding BookingRoomItemBinding "
      + "BottomSbpBankItemBinding BottomSheetBankCardsListBinding "
      + "BottomSheetBookingAmenitiesBinding BrinoVexCategoriesSheetBinding BrinoVexMenuBinding "
      + "ButtonWithPriceBinding CardBackgroundBinding ContactItemBinding CustomSearchBarBinding "
      + "DeliveryAddressBinding DeliveryGoodBinding DeliveryInfoItemBinding "
      + "DeliveryPartnerItemBinding DeliverySectionTitleBinding GiftBonusesSheetBinding "
      + "GiftCardItemBinding GiftCardSelectionItemBinding GiftCardWidgetBinding "
      + "HintsHistoryOperationBinding HistoryFiltersBinding HistoryOperationSectionBinding "
      + "HistoryOperationTitleBinding InfiniteScrollViewPagerBinding InfoWindowBinding "
      + "ItemBasketGoodBinding ItemBookingGuestBinding ItemBookingInfoBinding "
      + "ItemBookingSummaryInfoBinding ItemBookingTariffBinding ItemCustomSearchBinding "
      + "ItemDeliveryBasketBinding ItemDeliveryEmptyAddressBinding ItemKaroFilmsRecyclerBinding "
      + "ItemNotificationBinding ItemRateAddingBinding ItemRuleBrinoVexBinding "
      + "ItemSeparateNewsPlaceBinding ItemSeparatenewsPlaceTitleBinding "
      + "LayoutDeliverySearchListBinding LayoutDetailsButtonPriceBinding MainPagerItemBinding "
      + "MainRecyclerItemBinding MarkerInfoBinding OnboardingBinding2 ParkingChequeBinding "
      + "PaymentsButtonsBinding PaymentsPickerBinding PopupDeliveryAddressBinding "
      + "PopupNotificationBinding ProfileRadioButtonBinding PromotionItemBinding "
      + "RadioGroupExtraFieldBinding RalneLorCategoryBinding RalneLorGoodBinding "
      + "RalneLorRulesBinding RateBottomSheetBinding ReceiptQrScannerBinding "
      + "SeparateNewsDescriptionBinding SeparateNewsTitleBinding ShowcaseGoodBinding "
      + "SpecialOffersSheetBinding SpinnerLayoutBinding StarBonusesHintBinding "
      + "StarsCardBannerBinding StarsCardWidgetBinding StarsGoodItemBinding "
      + "StarsShowcaseBottomSheetBinding SubscriptionBottomSheetBinding "
      + "TariffConditionsSheetBinding TariffItemBinding TariffListPreviewBinding "
      + "TariffPreviewBinding TextInputExtraFieldBinding ToPayBasketTariffBinding "
      + "WidgetSwitchBinding binding.ButtonBarBinding:button_bar binding.CardBinding:card "
      + "binding.GuidelineTextBinding:guideline_text binding.ImageTextBinding:image_text "
      + "binding.NumberPickerBinding:number_picker "
      + "binding.PickerButtonsBinding:popup_item_picker binding.PlusMinusBinding:plus_minus "
      + "binding.ProgressBinding:progress binding.ProgressImageBinding:progress_image "
      + "binding.TitleScreenBinding:title_screen AuthStartBinding:fragment_auth_start "
      + "BannerSubscriptionBinding:banner_subscription BrinoVexBinding:brino_vex "
      + "BrinoVexMapBinding:brino_vex_map "
      + "BrinoVexTypedGoodsBinding:fragment_hot_offers_typed_goods ChequeBinding:cheque "
      + "ChooseTariffBinding:choose_tariff DefaultToolbarBinding:default_toolbar "
      + "DeliveryOrderBinding:delivery_order DeliveryPartnerInfoBinding:delivery_partner_info "
      + "GiftCardPaymentBinding:fragment_gift_card_payment GoodCounterBinding:good_counter "
      + "GoodPricesBinding:good_prices GoodStarsCardBinding:good_stars_card "
      + "HeaderStarsBinding:header_stars HintTextBinding:hint_text "
      + "MainContentShimmerBinding:main_content_shimmer "
      + "NotificationHintBinding:notification_hint PlaceCardBinding:place_card "
      + "ProfileTabsBinding:profile_tabs RecyclerViewBinding:recycler_view "
      + "ShimmerFrameBinding:shimmer_frame StarsGoodBinding:stars_good "
      + "StarsGoodDescriptionBinding:stars_good_description StarsShowcaseBinding:stars_showcase "
      + "SubscriptionProfileBinding:subscription_profile TitleBinding:title "
      + "ToolbarIconsBinding:toolbar_icons WebToolbarBinding:web_toolbar "
      + "binding4.CardHeaderBinding:card_header binding4.RowLayoutBinding:row_layout "
      + "binding4.SimpleRowBinding:simple_row_layout "
      + "ShellLayoutBinding:activity_main WebToolbarBinding:activity_payment_web_view "
      + "OnboardingBinding:activity_splash_screen WebScreenBinding:activity_web_view_no_tabs "
      + "binding3.SpecialOffersBinding:fragment_about ProfileFragmentBinding:fragment_account "
      + "AddressesListBinding:fragment_addresses_list AddressesMapBinding:fragment_addresses_map "
      + "AddressesParentBinding:fragment_addresses_parent "
      + "CheckCodeBinding:fragment_auth_check_code ProfileTabsBinding2:fragment_auth_registration "
      + "ProfileFormBinding:fragment_auth_registration_profile "
      + "AuthSocialBinding:fragment_auth_social_networks BankCardsBinding:fragment_bank_cards "
      + "BarcodeBinding:fragment_barcode BasketGoodBinding:fragment_basket_goods "
      + "BookingCalendarBinding:fragment_booking_calendar "
      + "BookingMainBinding:fragment_booking_main_info "
      + "BookingDetailsBinding:fragment_booking_room_details "
      + "BookingRoomsBinding:fragment_booking_room_list "
      + "BookingSummaryBinding:fragment_booking_summary "
      + "BookingTariffsBinding:fragment_booking_tariffs ScannerBinding:fragment_camera_scanner "
      + "GiftCardChooserBinding:fragment_choose_gift_card "
      + "binding4.ScrollItemBinding:fragment_contacts "
      + "DeliveryBasketBinding:fragment_delivery_basket "
      + "DeliveryGoodDetailsBinding:fragment_delivery_good_details "
      + "DeliveryGoodsListBinding:fragment_delivery_goods_list "
      + "DeliveryMapBinding:fragment_delivery_map "
      + "DeliveryMethodsBinding:fragment_delivery_methods "
      + "DeliveryPartnersBinding:fragment_delivery_partners "
      + "DeliverySuccessBinding:fragment_delivery_success "
      + "OperationDetailsBinding:fragment_details_operation "
      + "GiftCardCreatingBinding:fragment_gift_card_creating "
      + "GiftCardSharingBinding:fragment_gift_card_sharing "
      + "HistoryOperationBinding:fragment_history_operations BrinoVexBinding2:fragment_hot_offers "
      + "BrinoVexDetailBinding:fragment_hot_offers_details "
      + "BrinoVexPartnerBinding:fragment_hot_offers_goods_partner "
      + "BrinoVexListBinding:fragment_hot_offers_list BrinoVexMapBinding2:fragment_hot_offers_map "
      + "TitleBinding:fragment_hot_offers_temp "
      + "com.zalderia.feature.refer.databinding.FragmentInviteBinding:fragment_invite "
      + "MainScreenBinding:fragment_main NavigationDrawerBinding:fragment_menu "
      + "MapWebBinding:fragment_moll_map EmptyListBinding:fragment_notifications "
      + "ParkingManualInputBinding:fragment_parking_manual_input "
      + "ParkingPaymentBinding:fragment_parking_payment "
      + "ParkingBannerBinding:fragment_parking_start "
      + "ExpiredBarcodeBinding:fragment_parking_successful_payment "
      + "PaymentSuccessBinding:fragment_payment_success ToPayBinding:fragment_payment_to_pay "
      + "PartnerDetailsBinding:fragment_place ProfileTabsBinding:fragment_private_office "
      + "ProfileBinding:fragment_profile GeoNotificationBinding:fragment_profile_settings "
      + "QrBinding:fragment_qr_code QrPaymentInputBinding:fragment_qr_payment_input_amount "
      + "QrPaymentOperationInfoBinding:fragment_qr_payment_operation_info "
      + "QrPaymentToPayBinding:fragment_qr_payment_to_pay ReservationBinding:fragment_reservation "
      + "ReservationSuccessBinding:fragment_reservation_success "
      + "SeparateNewsBinding:fragment_separatenews SpecialCardBinding:fragment_special_offers "
      + "StarsGetGoodBinding:fragment_star_get_good StarsGoodBinding2:fragment_star_good "
      + "StarsMyGoodsBinding:fragment_star_my_goods StarsShowcaseBinding2:fragment_star_showcase "
      + "StarsSuccessfulBuyBinding:fragment_star_successful_buy "
      + "SubscriptionChooseBinding:fragment_subscription_choose "
      + "ProfileBenefitsBinding:fragment_user_unregistered WebViewBinding:fragment_web_view "
      + "NotificationDateBinding:item_notification_date "
      + "BottomPaymentSbpBinding:layout_bottom_payment_sbp "
      + "RecyclerViewBinding:main_content_layout GalvoVoBinding:popup_dead_app ";

  private static final Pattern ID =
      Pattern.compile("(?:R\\.id|ViewIds|BookingNavIds|EnumLookup|IdRes)\\.(\\w+)");
  private static final Pattern ROOT =
      Pattern.compile("public\\s+([\\w.]+)\\s+(?:getRoot|getRootView|a)\\(\\)");

  /** An activity's inflater, so that a FragmentContainerView can add the fragment it names. */
  private final Context context = new ContextThemeWrapper(
      Robolectric.buildActivity(FragmentActivity.class).setup().get(),
      com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

  @Test
  public void eachBindingBindsItsLayout() throws Exception {
    for (String entry : BINDINGS.trim().split("\\s+")) {
      String cls0 = entry.split(":")[0];
      String binding = cls0.startsWith("com.") ? cls0
          : "app.ui." + (cls0.contains(".") ? "" : "binding2.") + cls0;
      String source = new String(Files.readAllBytes(
          Paths.get("src/main/java", binding.replace('.', '/') + ".java")));
      String name = entry.contains(":") ? entry.split(":")[1] : layoutOf(source);
      int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
      assertNotEquals(binding + " has no layout " + name, 0, layout);
      Class<?> cls;
      try {
        cls = Class.forName(binding);
      } catch (ClassNotFoundException notInBuildYet) {
        cls = null;
      }
      if (cls != null) {
        View root;
        try {
          root = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
        } catch (android.view.InflateException needsTheAppsModules) {
          // A custom view that injects from the app's Koin modules: its ids are checked below.
          root = null;
        }
        if (root != null) {
          cls.getMethod("bind", View.class).invoke(null, root);
          continue;
        }
      }
      Set<String> ids = new HashSet<>();
      String rootTag = collect(layout, ids);
      Matcher root = ROOT.matcher(source);
      assertTrue(binding, root.find());
      assertEquals(name, simple(root.group(1)), simple(rootTag));
      for (Matcher m = ID.matcher(source); m.find(); ) {
        assertTrue(name + " lacks " + m.group(1), ids.contains(m.group(1)));
      }
    }
  }

  @Test
  public void directlyInflatedLayoutsHaveTheRootTheCodeCastsTo() {
    String[][] casts = {{"widget_showcase_chip", "Chip"}, {"widget_showcase_chip_map", "Chip"},
        {"widget_showcase_chip_outlines", "Chip"}, {"widget_showcase_chip_subscription", "Chip"},
        {"widget_booking_amenity_chip", "Chip"}, {"item_gift_card_amount", "TextView"},
        {"item_select_dropdown", "TextView"}};
    for (String[] c : casts) {
      int layout = context.getResources().getIdentifier(c[0], "layout", context.getPackageName());
      View view = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
      assertTrue(c[0], c[1].equals("Chip") ? view instanceof Chip : view instanceof TextView);
    }
  }

  private static String layoutOf(String source) {
    Matcher m = Pattern.compile("inflate\\(R\\.layout\\.(\\w+)").matcher(source);
    return m.find() ? m.group(1) : "";
  }

  private static String simple(String cls) {
    return cls.substring(cls.lastIndexOf('.') + 1);
  }

  /** Adds the ids declared under the layout's root (and in its includes); returns the root tag. */
  private String collect(int layout, Set<String> ids) throws Exception {
    String rootTag = null;
    try (XmlResourceParser p = context.getResources().getLayout(layout)) {
      for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
        if (e != XmlPullParser.START_TAG) continue;
        int id = p.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
        if (rootTag != null && id != 0) ids.add(context.getResources().getResourceEntryName(id));
        if (rootTag == null) rootTag = p.getName();
        if (p.getName().equals("include")) collect(p.getAttributeResourceValue(null, "layout", 0), ids);
      }
    }
    return rootTag;
  }
}
