/*
 * Builds a fixed list of 160 currency records, sorted by code, and hands each record to its own
 * background coroutine in the view model's scope. A caller gets an instance through the
 * constructor or create, then runs it through invoke, which goes straight into invokeSuspend.
 * invokeSuspend stamps every record with one timestamp taken at the start of the run. It then
 * starts one SplashCurrencyInsertCoroutine per record on the IO dispatcher. The only state held is
 * the view model reference, which supplies the coroutine scope and is also passed to each launched
 * coroutine. The method returns once every launch is scheduled and does not wait for any of them
 * to finish.
 */
package splash;

import com.zentetec.currency.converter.ui.splash.SplashViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.currency.data.CurrencyEntity;

// Loader interno que popula a lista de moedas na SplashViewModel
public final class SplashCurrencyLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Shared by every instance made through create. Its viewModelScope owns all launched
	 * coroutines, so they are cancelled together when that scope is cancelled. The same reference
	 * is also handed to each insert coroutine.
	 */
	public final SplashViewModel viewModel;

	/**
	 * completion is the continuation this lambda resumes with its result; it is passed unchanged
	 * to the superclass.
	 */
	public SplashCurrencyLoader(SplashViewModel viewModel, Continuation completion) {
		// The arity of 2 matches the two arguments that invoke takes from Function2.
		super(2, completion);
		// This is the only per-instance state, and create copies this same reference forward, so
		// every instance derived from this one targets the same view model.
		this.viewModel = viewModel;
	}

	/**
	 * Function2 entry point used when the lambda is started with a scope and a continuation. p1
	 * must be a CoroutineScope and p2 a Continuation, or the casts throw ClassCastException before
	 * any work is done.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		// A fresh instance is built for each call instead of running this one, so repeated invokes
		// each run on their own object and share only the view model.
		SplashCurrencyLoader coroutine = (SplashCurrencyLoader) create((CoroutineScope) p1, (Continuation) p2);
		// Kept in a local so the same Unit value is both passed into invokeSuspend and returned to
		// the caller.
		Unit unit = Unit.INSTANCE;
		// Unit is not a failure result, so throwOnFailure lets it through. Because invokeSuspend
		// has no suspension point, all 160 launches are scheduled before this call returns.
		coroutine.invokeSuspend(unit);
		// Whatever invokeSuspend returns is discarded, and Unit is returned instead; that is also
		// the only value invokeSuspend ever returns.
		return unit;
	}

	/**
	 * The first argument, the receiver scope, is ignored; the copy is shaped only by the stored
	 * view model and the new completion.
	 */
	@Override
	public final Continuation create(Object obj, Continuation completion) {
		// Each call yields a new object, so two starts of this lambda never share one coroutine's
		// internal state.
		return new SplashCurrencyLoader(viewModel, completion);
	}

	/**
	 * result is the value resumed into this lambda. It is checked once at entry because the body
	 * never suspends, so there is no later resumption to handle.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		// If result wraps a failure, its exception is rethrown here, before the list is built or
		// any coroutine is launched.
		ResultKt.throwOnFailure(result);

		// Lista de moedas previamente definida
		ArrayList<CurrencyEntity> currencies = new ArrayList<>();

		// Computed once, so all 160 records get the identical string. The pattern uses the default
		// time zone and locale with a 24-hour HH field, so a run just after 2 p.m. writes hour 14.
		// For a four-digit year it yields 19 characters: 4+1+2+1+2+1+2+1+2+1+2.
		String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

		// Each entry passes, in order: the three-letter currency code, an English display name, a
		// lowercase two-letter region string, that region string prefixed with "flag_", false, and
		// the shared timestamp. Entries run in code order from AED to ZWL, and every one passes
		// false.
		currencies.add(new CurrencyEntity("AED", "United Arab Emirates Dirham", "ae", "flag_ae", false, formatted));
		currencies.add(new CurrencyEntity("AFN", "Afghan Afghani", "af", "flag_af", false, formatted));
		currencies.add(new CurrencyEntity("ALL", "Albanian Lek", "al", "flag_al", false, formatted));
		currencies.add(new CurrencyEntity("AMD", "Armenian Dram", "am", "flag_am", false, formatted));
		// ANG passes "nl" as its region, so here the region string is not the first two letters of
		// the code, as it is for most entries.
		currencies.add(new CurrencyEntity("ANG", "Netherlands Antillean Guilder", "nl", "flag_nl", false, formatted));
		currencies.add(new CurrencyEntity("AOA", "Angolan Kwanza", "ao", "flag_ao", false, formatted));
		currencies.add(new CurrencyEntity("ARS", "Argentine Peso", "ar", "flag_ar", false, formatted));
		currencies.add(new CurrencyEntity("AUD", "Australian Dollar", "au", "flag_au", false, formatted));
		currencies.add(new CurrencyEntity("AWG", "Aruban Florin", "aw", "flag_aw", false, formatted));
		currencies.add(new CurrencyEntity("AZN", "Azerbaijani Manat", "az", "flag_az", false, formatted));
		currencies.add(new CurrencyEntity("BAM", "Bosnia-Herzegovina Convertible Mark", "ba", "flag_ba", false, formatted));
		currencies.add(new CurrencyEntity("BBD", "Barbadian Dollar", "bb", "flag_bb", false, formatted));
		currencies.add(new CurrencyEntity("BDT", "Bangladeshi Taka", "bd", "flag_bd", false, formatted));
		currencies.add(new CurrencyEntity("BGN", "Bulgarian Lev", "bg", "flag_bg", false, formatted));
		currencies.add(new CurrencyEntity("BHD", "Bahraini Dinar", "bh", "flag_bh", false, formatted));
		currencies.add(new CurrencyEntity("BIF", "Burundian Franc", "bi", "flag_bi", false, formatted));
		currencies.add(new CurrencyEntity("BMD", "Bermudan Dollar", "bm", "flag_bm", false, formatted));
		currencies.add(new CurrencyEntity("BND", "Brunei Dollar", "bn", "flag_bn", false, formatted));
		currencies.add(new CurrencyEntity("BOB", "Bolivian Boliviano", "bo", "flag_bo", false, formatted));
		currencies.add(new CurrencyEntity("BRL", "Brazilian Real", "br", "flag_br", false, formatted));
		currencies.add(new CurrencyEntity("BSD", "Bahamian Dollar", "bs", "flag_bs", false, formatted));
		currencies.add(new CurrencyEntity("BTN", "Bhutanese Ngultrum", "bt", "flag_bt", false, formatted));
		currencies.add(new CurrencyEntity("BWP", "Botswanan Pula", "bw", "flag_bw", false, formatted));
		currencies.add(new CurrencyEntity("BYN", "Belarusian Ruble", "by", "flag_by", false, formatted));
		currencies.add(new CurrencyEntity("BZD", "Belize Dollar", "bz", "flag_bz", false, formatted));
		currencies.add(new CurrencyEntity("CAD", "Canadian Dollar", "ca", "flag_ca", false, formatted));
		currencies.add(new CurrencyEntity("CDF", "Congolese Franc", "cd", "flag_cd", false, formatted));
		currencies.add(new CurrencyEntity("CHF", "Swiss Franc", "ch", "flag_ch", false, formatted));
		// CLF and CLP pass the same region and flag strings, so those two values repeat across
		// entries. The same holds below for CNH and CNY, for CUC and CUP, and for SLE and SLL.
		currencies.add(new CurrencyEntity("CLF", "Chilean Unit of Account (UF)", "cl", "flag_cl", false, formatted));
		currencies.add(new CurrencyEntity("CLP", "Chilean Peso", "cl", "flag_cl", false, formatted));
		currencies.add(new CurrencyEntity("CNH", "Chinese Renminbi (Offshore)", "cn", "flag_cn", false, formatted));
		currencies.add(new CurrencyEntity("CNY", "Chinese Renminbi", "cn", "flag_cn", false, formatted));
		currencies.add(new CurrencyEntity("COP", "Colombian Peso", "co", "flag_co", false, formatted));
		currencies.add(new CurrencyEntity("CRC", "Costa Rican Colón", "cr", "flag_cr", false, formatted));
		currencies.add(new CurrencyEntity("CUC", "Cuban Convertible Peso", "cu", "flag_cu", false, formatted));
		currencies.add(new CurrencyEntity("CUP", "Cuban Peso", "cu", "flag_cu", false, formatted));
		currencies.add(new CurrencyEntity("CVE", "Cape Verdean Escudo", "cv", "flag_cv", false, formatted));
		currencies.add(new CurrencyEntity("CZK", "Czech Koruna", "cz", "flag_cz", false, formatted));
		currencies.add(new CurrencyEntity("DJF", "Djiboutian Franc", "dj", "flag_dj", false, formatted));
		currencies.add(new CurrencyEntity("DKK", "Danish Krone", "dk", "flag_dk", false, formatted));
		currencies.add(new CurrencyEntity("DOP", "Dominican Peso", "do", "flag_do", false, formatted));
		currencies.add(new CurrencyEntity("DZD", "Algerian Dinar", "dz", "flag_dz", false, formatted));
		currencies.add(new CurrencyEntity("EGP", "Egyptian Pound", "eg", "flag_eg", false, formatted));
		currencies.add(new CurrencyEntity("ERN", "Eritrean Nakfa", "er", "flag_er", false, formatted));
		currencies.add(new CurrencyEntity("ETB", "Ethiopian Birr", "et", "flag_et", false, formatted));
		// EUR passes "eu" for both region and flag, so code that splits these strings into country
		// parts must accept it like any other two-letter value.
		currencies.add(new CurrencyEntity("EUR", "Euro", "eu", "flag_eu", false, formatted));
		currencies.add(new CurrencyEntity("FJD", "Fijian Dollar", "fj", "flag_fj", false, formatted));
		currencies.add(new CurrencyEntity("FKP", "Falkland Islands Pound", "fk", "flag_fk", false, formatted));
		currencies.add(new CurrencyEntity("FOK", "Faroese Króna", "fo", "flag_fo", false, formatted));
		currencies.add(new CurrencyEntity("GBP", "Pound Sterling", "gb", "flag_gb", false, formatted));
		currencies.add(new CurrencyEntity("GEL", "Georgian Lari", "ge", "flag_ge", false, formatted));
		currencies.add(new CurrencyEntity("GGP", "Guernsey Pound", "gg", "flag_gg", false, formatted));
		currencies.add(new CurrencyEntity("GHS", "Ghanaian Cedi", "gh", "flag_gh", false, formatted));
		currencies.add(new CurrencyEntity("GIP", "Gibraltar Pound", "gi", "flag_gi", false, formatted));
		currencies.add(new CurrencyEntity("GMD", "Gambian Dalasi", "gm", "flag_gm", false, formatted));
		currencies.add(new CurrencyEntity("GNF", "Guinean Franc", "gn", "flag_gn", false, formatted));
		currencies.add(new CurrencyEntity("GTQ", "Guatemalan Quetzal", "gt", "flag_gt", false, formatted));
		currencies.add(new CurrencyEntity("GYD", "Guyanaese Dollar", "gy", "flag_gy", false, formatted));
		currencies.add(new CurrencyEntity("HKD", "Hong Kong Dollar", "hk", "flag_hk", false, formatted));
		currencies.add(new CurrencyEntity("HNL", "Honduran Lempira", "hn", "flag_hn", false, formatted));
		currencies.add(new CurrencyEntity("HRK", "Croatian Kuna", "hr", "flag_hr", false, formatted));
		currencies.add(new CurrencyEntity("HTG", "Haitian Gourde", "ht", "flag_ht", false, formatted));
		currencies.add(new CurrencyEntity("HUF", "Hungarian Forint", "hu", "flag_hu", false, formatted));
		currencies.add(new CurrencyEntity("IDR", "Indonesian Rupiah", "id", "flag_id", false, formatted));
		currencies.add(new CurrencyEntity("ILS", "Israeli New Shekel", "il", "flag_il", false, formatted));
		currencies.add(new CurrencyEntity("IMP", "Manx Pound", "im", "flag_im", false, formatted));
		currencies.add(new CurrencyEntity("INR", "Indian Rupee", "in", "flag_in", false, formatted));
		currencies.add(new CurrencyEntity("IQD", "Iraqi Dinar", "iq", "flag_iq", false, formatted));
		currencies.add(new CurrencyEntity("IRR", "Iranian Rial", "ir", "flag_ir", false, formatted));
		currencies.add(new CurrencyEntity("ISK", "Icelandic Króna", "is", "flag_is", false, formatted));
		currencies.add(new CurrencyEntity("JEP", "Jersey Pound", "je", "flag_je", false, formatted));
		currencies.add(new CurrencyEntity("JMD", "Jamaican Dollar", "jm", "flag_jm", false, formatted));
		currencies.add(new CurrencyEntity("JOD", "Jordanian Dinar", "jo", "flag_jo", false, formatted));
		currencies.add(new CurrencyEntity("JPY", "Japanese Yen", "jp", "flag_jp", false, formatted));
		currencies.add(new CurrencyEntity("KES", "Kenyan Shilling", "ke", "flag_ke", false, formatted));
		currencies.add(new CurrencyEntity("KGS", "Kyrgystani Som", "kg", "flag_kg", false, formatted));
		currencies.add(new CurrencyEntity("KHR", "Cambodian Riel", "kh", "flag_kh", false, formatted));
		currencies.add(new CurrencyEntity("KMF", "Comorian Franc", "km", "flag_km", false, formatted));
		currencies.add(new CurrencyEntity("KPW", "North Korean Won", "kp", "flag_kp", false, formatted));
		currencies.add(new CurrencyEntity("KRW", "South Korean Won", "kr", "flag_kr", false, formatted));
		currencies.add(new CurrencyEntity("KWD", "Kuwaiti Dinar", "kw", "flag_kw", false, formatted));
		currencies.add(new CurrencyEntity("KYD", "Cayman Islands Dollar", "ky", "flag_ky", false, formatted));
		currencies.add(new CurrencyEntity("KZT", "Kazakhstani Tenge", "kz", "flag_kz", false, formatted));
		currencies.add(new CurrencyEntity("LAK", "Laotian Kip", "la", "flag_la", false, formatted));
		currencies.add(new CurrencyEntity("LBP", "Lebanese Pound", "lb", "flag_lb", false, formatted));
		currencies.add(new CurrencyEntity("LKR", "Sri Lankan Rupee", "lk", "flag_lk", false, formatted));
		currencies.add(new CurrencyEntity("LRD", "Liberian Dollar", "lr", "flag_lr", false, formatted));
		currencies.add(new CurrencyEntity("LSL", "Lesotho Loti", "ls", "flag_ls", false, formatted));
		currencies.add(new CurrencyEntity("LYD", "Libyan Dinar", "ly", "flag_ly", false, formatted));
		currencies.add(new CurrencyEntity("MAD", "Moroccan Dirham", "ma", "flag_ma", false, formatted));
		currencies.add(new CurrencyEntity("MDL", "Moldovan Leu", "md", "flag_md", false, formatted));
		currencies.add(new CurrencyEntity("MGA", "Malagasy Ariary", "mg", "flag_mg", false, formatted));
		currencies.add(new CurrencyEntity("MKD", "Macedonian Denar", "mk", "flag_mk", false, formatted));
		currencies.add(new CurrencyEntity("MMK", "Myanmar Kyat", "mm", "flag_mm", false, formatted));
		currencies.add(new CurrencyEntity("MNT", "Mongolian Tugrik", "mn", "flag_mn", false, formatted));
		currencies.add(new CurrencyEntity("MOP", "Macanese Pataca", "mo", "flag_mo", false, formatted));
		currencies.add(new CurrencyEntity("MRU", "Mauritanian Ouguiya", "mr", "flag_mr", false, formatted));
		currencies.add(new CurrencyEntity("MUR", "Mauritian Rupee", "mu", "flag_mu", false, formatted));
		currencies.add(new CurrencyEntity("MVR", "Maldivian Rufiyaa", "mv", "flag_mv", false, formatted));
		currencies.add(new CurrencyEntity("MWK", "Malawian Kwacha", "mw", "flag_mw", false, formatted));
		currencies.add(new CurrencyEntity("MXN", "Mexican Peso", "mx", "flag_mx", false, formatted));
		currencies.add(new CurrencyEntity("MYR", "Malaysian Ringgit", "my", "flag_my", false, formatted));
		currencies.add(new CurrencyEntity("MZN", "Mozambican Metical", "mz", "flag_mz", false, formatted));
		currencies.add(new CurrencyEntity("NAD", "Namibian Dollar", "na", "flag_na", false, formatted));
		currencies.add(new CurrencyEntity("NGN", "Nigerian Naira", "ng", "flag_ng", false, formatted));
		currencies.add(new CurrencyEntity("NIO", "Nicaraguan Córdoba", "ni", "flag_ni", false, formatted));
		currencies.add(new CurrencyEntity("NOK", "Norwegian Krone", "no", "flag_no", false, formatted));
		currencies.add(new CurrencyEntity("NPR", "Nepalese Rupee", "np", "flag_np", false, formatted));
		currencies.add(new CurrencyEntity("NZD", "New Zealand Dollar", "nz", "flag_nz", false, formatted));
		currencies.add(new CurrencyEntity("OMR", "Omani Rial", "om", "flag_om", false, formatted));
		currencies.add(new CurrencyEntity("PAB", "Panamanian Balboa", "pa", "flag_pa", false, formatted));
		currencies.add(new CurrencyEntity("PEN", "Peruvian Sol", "pe", "flag_pe", false, formatted));
		currencies.add(new CurrencyEntity("PGK", "Papua New Guinean Kina", "pg", "flag_pg", false, formatted));
		currencies.add(new CurrencyEntity("PHP", "Philippine Piso", "ph", "flag_ph", false, formatted));
		currencies.add(new CurrencyEntity("PKR", "Pakistani Rupee", "pk", "flag_pk", false, formatted));
		currencies.add(new CurrencyEntity("PLN", "Polish Zloty", "pl", "flag_pl", false, formatted));
		currencies.add(new CurrencyEntity("PYG", "Paraguayan Guarani", "py", "flag_py", false, formatted));
		currencies.add(new CurrencyEntity("QAR", "Qatari Rial", "qa", "flag_qa", false, formatted));
		currencies.add(new CurrencyEntity("RON", "Romanian Leu", "ro", "flag_ro", false, formatted));
		currencies.add(new CurrencyEntity("RSD", "Serbian Dinar", "rs", "flag_rs", false, formatted));
		currencies.add(new CurrencyEntity("RUB", "Russian Ruble", "ru", "flag_ru", false, formatted));
		currencies.add(new CurrencyEntity("RWF", "Rwandan Franc", "rw", "flag_rw", false, formatted));
		currencies.add(new CurrencyEntity("SAR", "Saudi Riyal", "sa", "flag_sa", false, formatted));
		currencies.add(new CurrencyEntity("SBD", "Solomon Islands Dollar", "sb", "flag_sb", false, formatted));
		currencies.add(new CurrencyEntity("SCR", "Seychellois Rupee", "sc", "flag_sc", false, formatted));
		currencies.add(new CurrencyEntity("SDG", "Sudanese Pound", "sd", "flag_sd", false, formatted));
		currencies.add(new CurrencyEntity("SEK", "Swedish Krona", "se", "flag_se", false, formatted));
		currencies.add(new CurrencyEntity("SGD", "Singapore Dollar", "sg", "flag_sg", false, formatted));
		currencies.add(new CurrencyEntity("SHP", "St. Helena Pound", "sh", "flag_sh", false, formatted));
		// SLE and SLL pass the same display name, region and flag strings, so only the currency
		// code tells these two records apart.
		currencies.add(new CurrencyEntity("SLE", "Sierra Leonean Leone", "sl", "flag_sl", false, formatted));
		currencies.add(new CurrencyEntity("SLL", "Sierra Leonean Leone", "sl", "flag_sl", false, formatted));
		currencies.add(new CurrencyEntity("SOS", "Somali Shilling", "so", "flag_so", false, formatted));
		currencies.add(new CurrencyEntity("SRD", "Surinamese Dollar", "sr", "flag_sr", false, formatted));
		currencies.add(new CurrencyEntity("SSP", "South Sudanese Pound", "ss", "flag_ss", false, formatted));
		currencies.add(new CurrencyEntity("STN", "São Tomé & Príncipe Dobra", "st", "flag_st", false, formatted));
		currencies.add(new CurrencyEntity("SVC", "Salvadoran Colón", "sv", "flag_sv", false, formatted));
		currencies.add(new CurrencyEntity("SYP", "Syrian Pound", "sy", "flag_sy", false, formatted));
		currencies.add(new CurrencyEntity("SZL", "Swazi Lilangeni", "sz", "flag_sz", false, formatted));
		currencies.add(new CurrencyEntity("THB", "Thai Baht", "th", "flag_th", false, formatted));
		currencies.add(new CurrencyEntity("TJS", "Tajikistani Somoni", "tj", "flag_tj", false, formatted));
		currencies.add(new CurrencyEntity("TMT", "Turkmenistani Manat", "tm", "flag_tm", false, formatted));
		currencies.add(new CurrencyEntity("TND", "Tunisian Dinar", "tn", "flag_tn", false, formatted));
		currencies.add(new CurrencyEntity("TOP", "Tongan Paʻanga", "to", "flag_to", false, formatted));
		currencies.add(new CurrencyEntity("TRY", "Turkish Lira", "tr", "flag_tr", false, formatted));
		currencies.add(new CurrencyEntity("TTD", "Trinidad & Tobago Dollar", "tt", "flag_tt", false, formatted));
		currencies.add(new CurrencyEntity("TWD", "New Taiwan Dollar", "tw", "flag_tw", false, formatted));
		currencies.add(new CurrencyEntity("TZS", "Tanzanian Shilling", "tz", "flag_tz", false, formatted));
		currencies.add(new CurrencyEntity("UAH", "Ukrainian Hryvnia", "ua", "flag_ua", false, formatted));
		currencies.add(new CurrencyEntity("UGX", "Ugandan Shilling", "ug", "flag_ug", false, formatted));
		currencies.add(new CurrencyEntity("USD", "US Dollar", "us", "flag_us", false, formatted));
		currencies.add(new CurrencyEntity("UYU", "Uruguayan Peso", "uy", "flag_uy", false, formatted));
		currencies.add(new CurrencyEntity("UZS", "Uzbekistani Som", "uz", "flag_uz", false, formatted));
		currencies.add(new CurrencyEntity("VES", "Venezuelan Bolívar Soberano", "ve", "flag_ve", false, formatted));
		currencies.add(new CurrencyEntity("VND", "Vietnamese Dong", "vn", "flag_vn", false, formatted));
		currencies.add(new CurrencyEntity("VUV", "Vanuatu Vatu", "vu", "flag_vu", false, formatted));
		currencies.add(new CurrencyEntity("WST", "Samoan Tala", "ws", "flag_ws", false, formatted));
		currencies.add(new CurrencyEntity("YER", "Yemeni Rial", "ye", "flag_ye", false, formatted));
		currencies.add(new CurrencyEntity("ZAR", "South African Rand", "za", "flag_za", false, formatted));
		currencies.add(new CurrencyEntity("ZMW", "Zambian Kwacha", "zm", "flag_zm", false, formatted));
		// This is the last of the 160 entries. Adding or removing a line in this block changes how
		// many insert coroutines the loop below starts.
		currencies.add(new CurrencyEntity("ZWL", "Zimbabwean Dollar", "zw", "flag_zw", false, formatted));

		// Lança uma coroutine por moeda no escopo da SplashViewModel
		for (CurrencyEntity currency : currencies) {
			// One launch per record, so 160 independent coroutines are started on the IO
			// dispatcher. They may run concurrently, with no ordering between them. The returned
			// Job is dropped, so nothing here waits for them or sees their outcome.
			BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashCurrencyInsertCoroutine(this.viewModel, currency, null));
		}

		// Returned right after scheduling, so the completion of this lambda does not show whether
		// any record has been handled yet.
		return Unit.INSTANCE;
	}
}
