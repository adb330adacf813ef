/*
 * Exposes R.id view identifiers as public static final ints that the screens, list rows and
 * callbacks can read from one class. The class has no logic and no instances. The tests in this
 * document reach the same views through R.id directly, for example actDealer, etBillDate and
 * avProgressbar, so what they assert about those views holds for these constants too.
 */
package app;

import com.zenlaren.R;

/**
 * View identifiers used by the screens, list rows and callbacks.
 */

public final class ViewIds {

    /**
     * Each name equals the R.id entry of the same name, which aapt generates from the layouts and
     * the menu. Being compile-time constants, the values are copied into every class that reads
     * them, so callers are rebuilt together with R.
     */
    public static final int actDealer = R.id.actDealer;
    /**
     * actDist is an AutoCompleteTextView. On the ASO screen its list narrows to the distributors
     * of the chosen dealer, and it is left empty when none are stored.
     */
    public static final int actDist = R.id.actDist;
    public static final int actOutlet = R.id.actOutlet;
    /**
     * avProgressbar is still GONE after a form is refused by the local checks, which show their
     * message before any request is made.
     */
    public static final int avProgressbar = R.id.avProgressbar;
    public static final int btnAddAso = R.id.btnAddAso;
    public static final int btnAddDCR = R.id.btnAddDCR;
    public static final int btnAddOutlet = R.id.btnAddOutlet;
    public static final int btnAddSecondary = R.id.btnAddSecondary;
    public static final int btnDistributor = R.id.btnDistributor;
    public static final int btnExecutive = R.id.btnExecutive;
    public static final int btnViewAso = R.id.btnViewAso;
    public static final int btnViewDCR = R.id.btnViewDCR;
    public static final int callsRow = R.id.callsRow;
    /**
     * etBillDate opens a date picker when clicked and shows the picked date as dd-MM-yyyy, for
     * example 20-01-2026.
     */
    public static final int etBillDate = R.id.etBillDate;
    public static final int etBillNo = R.id.etBillNo;
    public static final int etBillValue = R.id.etBillValue;
    public static final int etEmail = R.id.etEmail;
    public static final int etMobile = R.id.etMobile;
    public static final int etProductive = R.id.etProductive;
    public static final int etRemarks = R.id.etRemarks;
    public static final int etRetailerName = R.id.etRetailerName;
    public static final int etSecondary = R.id.etSecondary;
    public static final int etTotal = R.id.etTotal;
    public static final int expandableView = R.id.expandableView;
    /**
     * ivDateChanger opens the date range picker on the report list screen, and the chosen range
     * filters rvDCRList.
     */
    public static final int ivDateChanger = R.id.ivDateChanger;
    public static final int loginButton = R.id.loginButton;
    public static final int myLocationRow = R.id.myLocationRow;
    /**
     * Clicking myLocationSpinner opens a dialog list in which several places can be checked before
     * OK is pressed.
     */
    public static final int myLocationSpinner = R.id.myLocationSpinner;
    public static final int otherLocationRow = R.id.otherLocationRow;
    /**
     * otherLocationSpinner is a plain Spinner with six entries after a sync. Its selection becomes
     * required once the meeting day type is chosen.
     */
    public static final int otherLocationSpinner = R.id.otherLocationSpinner;
    public static final int password = R.id.password;
    public static final int remarksRow = R.id.remarksRow;
    public static final int rgLocation = R.id.rgLocation;
    /**
     * Each child row of rvDCRList carries its own tvRemarks view showing that report's remarks.
     */
    public static final int rvDCRList = R.id.rvDCRList;
    public static final int rvExpenseList = R.id.rvExpenseList;
    public static final int rvExpenseListHome = R.id.rvExpenseListHome;
    public static final int rvSecondaryList = R.id.rvSecondaryList;
    public static final int salesContainer = R.id.salesContainer;
    public static final int tbgDayTypes = R.id.tbgDayTypes;
    public static final int titleLabel = R.id.titleLabel;
    public static final int tvDate = R.id.tvDate;
    public static final int tvDayType = R.id.tvDayType;
    public static final int tvDcrDate = R.id.tvDcrDate;
    public static final int tvDealerName = R.id.tvDealerName;
    public static final int tvDistAmount = R.id.tvDistAmount;
    public static final int tvDistributor = R.id.tvDistributor;
    public static final int tvDistrict = R.id.tvDistrict;
    /**
     * tvLastDate shows the last reported day, and tvDate defaults to the day after it, for example
     * 05-11-2026 then 06-11-2026.
     */
    public static final int tvLastDate = R.id.tvLastDate;
    public static final int tvLocationWorked = R.id.tvLocationWorked;
    public static final int tvMonth = R.id.tvMonth;
    public static final int tvOutlet = R.id.tvOutlet;
    public static final int tvPC = R.id.tvPC;
    public static final int tvPeriod = R.id.tvPeriod;
    public static final int tvPlanAmount = R.id.tvPlanAmount;
    public static final int tvRemarks = R.id.tvRemarks;
    public static final int tvSalesAmount = R.id.tvSalesAmount;
    public static final int tvSalesDate = R.id.tvSalesDate;
    public static final int tvSec = R.id.tvSec;
    public static final int tvSecondary = R.id.tvSecondary;
    public static final int tvStatus = R.id.tvStatus;
    public static final int tvTC = R.id.tvTC;
    public static final int tvTotalAmount = R.id.tvTotalAmount;
    public static final int tvViewSecondary = R.id.tvViewSecondary;
    public static final int username = R.id.username;
    public static final int webView = R.id.webView;

}
