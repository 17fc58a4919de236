package unnamed;

/**
 * Maps keys to message texts. A single table holds the result-code messages together with the
 * names for bill types, payment statuses and service types.
 */
public class ErrorMessages {
    /**
     * Public, static and not final, so any class can read this field or replace it. Nothing in
     * this class adds entries before the first getMessage call, so code that reads the field
     * directly may see the table before registerMessages has run. Replacing the field changes the
     * table that the next registration and lookup both use.
     */
    public static Converter messages = new ChainedHashMap();

    /**
     * Passes every key/text pair into the one shared table. The four groups (ResultCode codes,
     * BillType labels, PaymentStatus labels and ServiceType codes) share a single key space. If a
     * value from one group equals a value from another, what a lookup returns depends on how
     * combine treats a repeated key and on the order of the calls below. Because getMessage runs
     * this method on every lookup, each pair goes through combine again each time, not just once.
     */
    private static void registerMessages() {
        // Keys must be distinct but texts need not be. SYSTEM_ERROR and GENERAL_SYSTEM_ERROR, for
        // example, carry the same wording, and lookup goes only by key.
        messages.combine(ResultCode.SUCCESS.getCode(), "عملیات با موفقیت انجام شد");
        messages.combine(ResultCode.SYSTEM_ERROR.getCode(), "خطای سیستمی رخ داده است");
        messages.combine(ResultCode.DATA_ERROR.getCode(), "خطای داده رخ داده است");
        messages.combine(ResultCode.SYSTEM_UNAVAILABLE.getCode(), "سیستم در دسترس نمی‌باشد");
        messages.combine(ResultCode.FUNCTION_UNAVAILABLE.getCode(), "کارکرد در دسترس نمی‌باشد");
        messages.combine(ResultCode.SERVICE_NOT_SUPPORTED.getCode(), "سرویس پشتیبانی نمی‌شود");
        messages.combine(ResultCode.MESSAGE_NOT_SUPPORTED.getCode(), "پیغام پشتیبانی نمی‌شود");
        messages.combine(ResultCode.FUNCTION_NOT_SUPPORTED.getCode(), "کارکرد پشتیبانی نمی‌شود");
        messages.combine(ResultCode.DUPLICATE_REQUEST_ID.getCode(), "شماره شناسایی مورد درخواست تکراری می‌باشد");
        messages.combine(ResultCode.INVALID_SERVICE_PROVIDER.getCode(), "سرویس دهنده غیر معتبر می‌باشد");
        messages.combine(ResultCode.PASSWORD_MUST_CHANGE.getCode(), "رمز عبور می‌بایستی تغییر کند");
        messages.combine(ResultCode.AMOUNT_OUT_OF_RANGE.getCode(), "مبلغ خارج از محدوده می‌باشد");
        messages.combine(ResultCode.USAGE_LIMIT_EXCEEDED.getCode(), "از تعداد دفعات استفاده تجاوز می‌کند");
        messages.combine(ResultCode.FEE_REQUEST_MISSING.getCode(), "درخواست مورد نیاز جهت دستمزد تعبیه نشده است");
        messages.combine(ResultCode.CARD_BLOCKED.getCode(), "کارت مسدود شده است");
        messages.combine(ResultCode.CARD_LOST.getCode(), "کارت مفقود شده است");
        messages.combine(ResultCode.THIRD_PARTY_VENDOR_NOT_FOUND.getCode(), "فروشنده شخص ثالث یافت نشد");
        messages.combine(ResultCode.INVALID_THIRD_PARTY_VENDOR_ACCOUNT.getCode(), "حساب فروشنده شخص ثالت نامعتبر می‌باشد");
        messages.combine(ResultCode.SERVICE_DISABLED_FOR_USER.getCode(), "این خدمت برای شما غیر فعال می باشد");
        messages.combine(ResultCode.POST_SESSION_UNAVAILABLE.getCode(), "نشست پستی در دسترس نمی‌باشد");
        messages.combine(ResultCode.REQUIRED_ELEMENTS_MISSING.getCode(), "اجزای مورد نیاز گنجانده نشده اند");
        messages.combine(ResultCode.INVALID_CUSTOMER_NUMBER.getCode(), "شماره مشتری معتبر نمی‌باشد");
        messages.combine(ResultCode.OBO_NOT_ENABLED.getCode(), "OBO برای مشتری فعال نمی‌باشد");
        messages.combine(ResultCode.SERVICE_NOT_ACTIVE.getCode(), "سرویس فعال نمی‌باشد");
        messages.combine(ResultCode.ALREADY_APPLIED.getCode(), "قبلا اعمال شده است");
        messages.combine(ResultCode.REVERSAL_NOT_POSSIBLE.getCode(), "امکان برگشت وجود ندارد");
        messages.combine(ResultCode.MESSAGE_MODIFICATION_NOT_POSSIBLE.getCode(), "اصلاح پیغام امکان پذیر نمی‌باشد");
        messages.combine(ResultCode.NO_NEW_CHANGES.getCode(), "تغییری جدیدی انجام نشده است");
        messages.combine(ResultCode.TOO_MANY_RECORDS_REQUESTED.getCode(), "تعداد رکوردهای درخواست شده بسیار زیاد می‌باشد");
        messages.combine(ResultCode.NO_DATA_FOUND.getCode(), "داده ای یافت نشد.");
        messages.combine(ResultCode.SOME_SEARCH_CRITERIA_NOT_SUPPORTED.getCode(), "برخی از موارد انتخاب شده جهت جستجو پشتیبانی نمی‌شوند");
        messages.combine(ResultCode.NO_SEARCH_CRITERIA_SUPPORTED.getCode(), "هیچکدام از موارد انتخاب شده جهت جستجو پشتیبانی نمی‌شوند");
        messages.combine(ResultCode.INVALID_TOKEN.getCode(), "توکن نامعتبر می‌باشد");
        messages.combine(ResultCode.INVALID_RECORD_ID.getCode(), "شماره شناسه رکورد نامعتبر می‌باشد");
        messages.combine(ResultCode.DETAILS_UNAVAILABLE.getCode(), "جزئیات در دسترس نمی‌باشند");
        messages.combine(ResultCode.INVALID_RECORD_IDENTIFIER.getCode(), "شماره شناسایی رکورد نامعتبر می‌باشد");
        messages.combine(ResultCode.BILL_ALREADY_PAID.getCode(), "این قبض قبلا پرداخت شده است");
        messages.combine(ResultCode.RECORD_IN_USE.getCode(), "امکان حذف رکورد به دلیل استفاده و وابستگی رکوردهای دیگر وجود ندارد");
        messages.combine(ResultCode.CASCADE_DELETE_FAILED.getCode(), "حذف آبشاری با خطا مواجه شد");
        messages.combine(ResultCode.RECORD_NOT_OWNED_BY_SUBSCRIBER.getCode(), "رکورد وجود دارد ولی متعلق به مشترک مورد نظر نمی‌باشد");
        messages.combine(ResultCode.INVALID_ENCRYPTION_METHOD.getCode(), "شیوه رمز نگاری غیر معتبر می‌باشد");
        messages.combine(ResultCode.SERVICE_PROVIDER_NAME_MISSING.getCode(), "نام سرویس دهنده درج نشده است");
        messages.combine(ResultCode.SERVICE_NAME_MISSING.getCode(), "نام سرویس درج نشده است");
        messages.combine(ResultCode.SECURITY_ERROR.getCode(), "خطای امنیتی رخ داده است");
        messages.combine(ResultCode.AUTHENTICATION_ERROR.getCode(), "خطای شناسایی رخ داده است. رمز عبور را مجددا وارد کنید");
        messages.combine(ResultCode.AUTHORIZATION_ERROR.getCode(), "خطای مجوز دسترسی رخ داده است");
        messages.combine(ResultCode.SESSION_IN_PROGRESS.getCode(), "نشست شما درحال پردازش می‌باشد");
        messages.combine(ResultCode.SESSION_EXPIRED.getCode(), "زمان فعالیت شما در سیستم به پایان رسیده است. لطفا مجددا وارد شوید");
        messages.combine(ResultCode.CUSTOMER_IMMEDIATE_UNLOCK.getCode(), "خارج کردن فوری قفل مشتری");
        messages.combine(ResultCode.CUSTOMER_LOGOUT.getCode(), "خارج کردن مشتری");
        messages.combine(ResultCode.PASSWORD_CHANGE_REQUIRED.getCode(), "نیاز به تغییر رمز عبور می‌باشد");
        messages.combine(ResultCode.INVALID_NEW_CUSTOMER_ID.getCode(), "شناسه مشتری جدید نامعتبر می‌باشد");
        messages.combine(ResultCode.NEW_CUSTOMER_ID_IN_USE.getCode(), "شناسه مشتری جدید مورد استفاده قرار گرفته است");
        messages.combine(ResultCode.INVALID_NEW_PASSWORD.getCode(), "رمز عبور جدید نامعتبر می‌باشد");
        messages.combine(ResultCode.INVALID_MIN_AMOUNT.getCode(), "اطلاعات نامعتبر در یک فیلد وجود دارد و یا مقدار فیلد حداقل مبلغ نادرست می‌باشد");
        messages.combine(ResultCode.INVALID_MAX_AMOUNT.getCode(), "اطلاعات نامعتبر در فیلد حداکثر مبلغ");
        messages.combine(ResultCode.AMOUNT_TOO_LOW.getCode(), "مبلغ بسیار کم می‌باشد");
        messages.combine(ResultCode.AMOUNT_EXCEEDS_BALANCE.getCode(), "مبلغ از موجودی حساب بیشتر می باشد");
        messages.combine(ResultCode.AMOUNT_NOT_ALLOWED.getCode(), "مقدار مبلغ مجاز نمی‌باشد");
        messages.combine(ResultCode.INVALID_AMOUNT_LIMITS.getCode(), "مبلغ کم/زیاد نامعتبر می‌باشد");
        messages.combine(ResultCode.TOTAL_AMOUNT_EXCEEDS_LIMIT.getCode(), "مبلغ نهایی بیشتر از حد مجاز می‌باشد");
        messages.combine(ResultCode.DATE_BEFORE_ALLOWED_RANGE.getCode(), "تاریخ و یا زمان نامعتبر می‌باشد– تاریخ کمتر از محدوده مجاز می‌باشد");
        messages.combine(ResultCode.DATE_AFTER_ALLOWED_RANGE.getCode(), "تاریخ و یا زمان نامعتبر می‌باشد– تاریخ بیشتر از محدوده مجاز می‌باشد");
        messages.combine(ResultCode.INVALID_DATE_RANGE.getCode(), "محدوده تاریخ-زمان نامعتبر می‌باشد");
        messages.combine(ResultCode.DATE_PASSED.getCode(), "تاریخ گذشته است");
        messages.combine(ResultCode.PROCESSING_DATE_BEFORE_TODAY.getCode(), "تاریخ پردازش قبل از امروز می‌باشد");
        messages.combine(ResultCode.NO_HISTORY_FOR_DATE_RANGE.getCode(), "سابقه برای محدوده تاریخ مشخص شده وجود ندارد");
        messages.combine(ResultCode.BALANCE_INFO_UNAVAILABLE.getCode(), "اطلاعات مانده حساب موجود نمی‌باشد");
        messages.combine(ResultCode.EXTENDED_BALANCE_INFO_UNAVAILABLE.getCode(), "اطلاعات تکمیلی مانده حساب موجود نمی‌باشد");
        messages.combine(ResultCode.INVALID_SOURCE_ACCOUNT.getCode(), "حساب/حساب مبدا نامعتبر می‌باشد");
        messages.combine(ResultCode.INVALID_DESTINATION_ACCOUNT.getCode(), "حساب مقصد نامعتبر می‌باشد");
        messages.combine(ResultCode.SOURCE_ACCOUNT_NOT_OWNED.getCode(), "حساب/حساب مبدا متعلق به مشتری نمی‌باشد");
        messages.combine(ResultCode.DESTINATION_ACCOUNT_NOT_OWNED.getCode(), "حساب مقصد متعلق به مشتری نمی‌باشد");
        messages.combine(ResultCode.SOURCE_ACCOUNT_CLOSED.getCode(), "حساب/حساب مبدا بسته شده است");
        messages.combine(ResultCode.DESTINATION_ACCOUNT_CLOSED.getCode(), "حساب مقصد بسته شده است");
        messages.combine(ResultCode.SAME_SOURCE_AND_DESTINATION.getCode(), "حساب مبدا و مقصد یکسان می‌باشد");
        messages.combine(ResultCode.SOURCE_ACCOUNT_NOT_AUTHORIZED.getCode(), "حساب/حساب مبدا دارای مجوز نمی‌باشد");
        messages.combine(ResultCode.DESTINATION_ACCOUNT_NOT_AUTHORIZED.getCode(), "حساب مقصد دارای مجوز نمی‌باشد");
        messages.combine(ResultCode.SOURCE_ACCOUNT_NOT_FOUND.getCode(), "حساب/حساب مبدا موجود نمی‌باشد");
        messages.combine(ResultCode.DESTINATION_ACCOUNT_NOT_FOUND.getCode(), "حساب مقصد موجود نمی‌باشد");
        messages.combine(ResultCode.SOURCE_ACCOUNT_NOT_ELIGIBLE.getCode(), "حساب/حساب مبدا جهت انجام تراکنش مناسب نمی‌باشد");
        messages.combine(ResultCode.DESTINATION_ACCOUNT_NOT_ELIGIBLE.getCode(), "حساب مقصد جهت انجام تراکنش مناسب نمی‌باشد");
        messages.combine(ResultCode.INVALID_SOURCE_ACCOUNT_TYPE.getCode(), "نوع حساب/حساب مبدا نامعتبر می‌باشد");
        messages.combine(ResultCode.INVALID_DESTINATION_ACCOUNT_TYPE.getCode(), "نوع حساب مقصد نامعتبر می‌باشد");
        messages.combine(ResultCode.BRANCH_ID_MISSING.getCode(), "شماره شناسایی شعبه وارد نشده است");
        messages.combine(ResultCode.INVALID_CHEQUE_NUMBER_RANGE.getCode(), "بازه شماره چک نامعتبر می‌باشد");
        messages.combine(ResultCode.CHEQUE_NUMBER_NOT_FOUND.getCode(), "شماره چک یافت نشد");
        messages.combine(ResultCode.STOP_CHEQUE_IN_PROGRESS.getCode(), "چک در جریان را متوقف کنید");
        messages.combine(ResultCode.TOO_MANY_CHEQUES.getCode(), "تعداد چک‌ها برای پردازش بسیار زیاد است");
        messages.combine(ResultCode.CHEQUE_BOOK_NOT_DEFINED.getCode(), "دسته چک تعریف نشده است");
        messages.combine(ResultCode.INVALID_CHEQUE_COUNT.getCode(), "تعداد چک‌ها معتبر نمی‌باشد");
        messages.combine(ResultCode.INVALID_CURRENCY_CODE.getCode(), "کد واحد پول نامعتبر می‌باشد");
        messages.combine(ResultCode.INVALID_LANGUAGE_CODE.getCode(), "کد زبان نامعتبر می‌باشد");
        messages.combine(ResultCode.PERIOD_NOT_SUPPORTED.getCode(), "دوره زمانی پشتیبانی نمی‌شود");
        messages.combine(ResultCode.DUPLICATE_PAYMENT_OR_TRANSFER.getCode(), "پرداخت / انتقال تکراری است");
        messages.combine(ResultCode.DUPLICATE_PERIODIC_TRANSFER.getCode(), "انتقال وجوه دوره‌ای تکراری است");
        messages.combine(ResultCode.INVALID_INTERVAL_COUNT.getCode(), "تعداد فواصل نامعتبر می‌باشد");
        messages.combine(ResultCode.INSUFFICIENT_BALANCE.getCode(), "موجودی کافی نمی‌باشد");
        messages.combine(ResultCode.TRANSACTION_COUNT_EXCEEDED.getCode(), "تعداد تراکنشها بیشتر از حد مجاز می‌باشد");
        messages.combine(ResultCode.DAILY_TRANSACTION_LIMIT_EXCEEDED.getCode(), "از میزان سقف تراکنشهای روزانه تجاوز می‌کند");
        messages.combine(ResultCode.ALLOWED_AMOUNT_CHANGED.getCode(), "مبلغ مجاز تغییر کرده است");
        messages.combine(ResultCode.FEE_CHANGED.getCode(), "دستمزد تغییر کرده است");
        messages.combine(ResultCode.WITHDRAWAL_LIMIT_EXCEEDED.getCode(), "از میزان برداشت مجاز تجاوز می‌کند");
        messages.combine(ResultCode.INVALID_LOAN_PROVIDER.getCode(), "سرویس دهنده تسهیلات نامعتبر می باشد");
        messages.combine(ResultCode.DAILY_PAYMENT_TOTAL_EXCEEDED.getCode(), "مجموع پرداخت‌ها از سقف مجموع روزانه تجاوز می‌کند");
        messages.combine(ResultCode.PERIODIC_PAYMENT_HAS_NO_END_DATE.getCode(), "پرداخت دوره‌ای به صورت پیوسته انجام می‌شود و تاریخ پایان ندارد");
        messages.combine(ResultCode.ACCESS_BLOCKED.getCode(), "مجوز دسترسی مسدود است");
        messages.combine(ResultCode.ACCESS_DENIED_INSUFFICIENT_FUNDS.getCode(), "مجوز دسترسی به علت کسری موجودی رد شده است");
        messages.combine(ResultCode.ACCESS_DENIED_INACTIVE_ACCOUNT.getCode(), "مجوز دسترسی به علت حساب غیر فعال رد شده است");
        messages.combine(ResultCode.ACCESS_DENIED_CLOSED_ACCOUNT.getCode(), "مجوز دسترسی به علت بسته شدن حساب رد شده است");
        messages.combine(ResultCode.ACCESS_DENIED_OTHER.getCode(), "مجوز دسترسی به دلایل دیگر رد شده است");
        messages.combine(ResultCode.DEPOSIT_LIMIT_EXCEEDED.getCode(), "میزان واریز از حد مجاز تجاوز می‌کند");
        messages.combine(ResultCode.RECORD_TYPE_NOT_SUPPORTED.getCode(), "نوع رکورد پشتیبانی نمی‌شود");
        messages.combine(ResultCode.FORMAT_NOT_SUPPORTED.getCode(), "فرمت پشتیبانی نمی‌شود");
        messages.combine(ResultCode.ACCOUNT_NOT_OWNED.getCode(), "حساب متعلق به مشتری نمی‌باشد");
        messages.combine(ResultCode.INVALID_SIGNATURE.getCode(), "امضا نامعتبر می‌باشد");
        messages.combine(ResultCode.SIGNATURE_VERIFICATION_FAILED.getCode(), "بررسی امضا موفقیت آمیز نبوده است");
        messages.combine(ResultCode.CARD_NOT_RECOGNIZED.getCode(), "کارت قابل شناسایی نمی باشد");
        messages.combine(ResultCode.CARD_NOT_ACTIVE.getCode(), "کارت فعال نمی باشد");
        messages.combine(ResultCode.CARD_ACCESS_CONDITION_ERROR.getCode(), "خطای شرایط خاص دسترسی مشتری به کارت رخ داده است");
        messages.combine(ResultCode.SHORT_STATEMENT_PROVIDED.getCode(), "صورتحساب کامل درخواست شده است اما صورتحساب مختصر ارائه شده است");
        messages.combine(ResultCode.NO_STATEMENT_DATA.getCode(), "داده برای صورتحساب وجود ندارد");
        messages.combine(ResultCode.MAX_PREPAYMENT_EXCEEDED.getCode(), "از حداکثر پیش پرداخت مانده حساب تجاوز می‌کند");
        messages.combine(ResultCode.MESSAGE_AUTHENTICATION_ERROR.getCode(), "خطای احراز هویت پیام رخ داده است");
        messages.combine(ResultCode.ACCESS_FROM_INVALID_LOCATION_NOT_ALLOWED.getCode(), "دسترسی از موقعیت (شماره تلفن ، IP) نامعتبر مجاز نمی‌باشد");
        messages.combine(ResultCode.INVALID_LOCATION_ACCESS_ERROR.getCode(), "خطای دسترسی از موقعیت نامعتبر رخ داده است");
        messages.combine(ResultCode.SERVICE_PROVIDER_INACTIVE.getCode(), "سرویس دهنده مورد نظر غیر فعال می‌باشد");
        messages.combine(ResultCode.REQUIRED_FIELD.getCode(), "فیلد الزامی است");
        messages.combine(ResultCode.NO_RESPONSE_FROM_CENTER.getCode(), "پاسخی از مرکز دریافت نشد.");
        messages.combine(ResultCode.MAX_LENGTH_EXCEEDED.getCode(), "از حداکثر طول مجاز تجاوز می‌کند");
        messages.combine(ResultCode.DAILY_PASSWORD_CHANGE_LIMIT_EXCEEDED.getCode(), "از تعداد دفعات مجاز تغییر رمز روزانه تجاوز می‌کند");
        messages.combine(ResultCode.INVALID_OLD_PASSWORD_OR_USERNAME.getCode(), "رمز عبور قدیمی یا نام کاربری نامعتبر می‌باشد");
        messages.combine(ResultCode.CHEQUE_ALREADY_CLEARED.getCode(), "چک قبلا پاس شده است");
        messages.combine(ResultCode.INVALID_BILL_OR_PAYMENT_ID.getCode(), " شناسه قبض یا شناسه پرداخت نامعتبر می باشد");
        messages.combine(ResultCode.SECOND_PASSWORD_NOT_ACTIVATED.getCode(), "مشتری گرامی رمز دوم شما هنوز فعال نشده است");
        messages.combine(ResultCode.INVALID_CUSTOMER_DATA.getCode(), "داده های مشتری معتبر نمی باشد.");
        messages.combine(ResultCode.COMMUNICATION_ERROR.getCode(), "خطای ارتباطی رخ داده است.");
        messages.combine(ResultCode.MOBILE_SYSTEM_ERROR.getCode(), "خطای سیستم همراه رخ داده است");
        messages.combine(ResultCode.GENERAL_SYSTEM_ERROR.getCode(), "خطای سیستمی رخ داده است");
        messages.combine(ResultCode.INVALID_AUTHENTICATION_METHOD.getCode(), "شیوه احراز هویت نا معتبر است");
        messages.combine(ResultCode.ACCOUNT_IS_IDENTIFIED.getCode(), "این حساب از نوع حسابهای شناسه دار است.");
        messages.combine(ResultCode.ACCOUNT_IS_NOT_IDENTIFIED.getCode(), "این حساب از نوع حسابهای شناسه دار نیست.");
        messages.combine(ResultCode.OLD_AND_NEW_VALUES_MUST_DIFFER.getCode(), "مقادیر قدیم و جدید می بایست متفاوت باشند");
        messages.combine(ResultCode.ALLOWED_NUMBERS_LIMIT_REACHED.getCode(), "سقف شماره های مجاز دو شماره است. برای افزودن شماره های مجاز جدید ابتدا یکی از شماره های قبلی را حذف نمایید.");
        messages.combine(ResultCode.LAST_MOBILE_NUMBER_CANNOT_BE_DELETED.getCode(), "امكان حذف وجود ندارد. حداقل یك شماره موبایل باید وجود داشته باشد");
        messages.combine(ResultCode.INVALID_USERNAME_OR_MOBILE.getCode(), "نام كاربری و یا شماره موبایل معتبر نمی باشد. در صورت اطمینان از صحت نام كاربری، جهت تعریف مجوز دسترسی بااین شماره موبایل، به شعبه مراجعه نمایید.");
        messages.combine(ResultCode.ACTIVATION_MOBILE_NOT_DEFINED.getCode(), "شماره موبایل جهت فعال سازی هنگام نصب برای شما در بانک تعریف نشده است، لطفا برای تعریف به شعب بانک مراجعه فرمایید.");
        messages.combine(ResultCode.USERNAME_OR_MOBILE_NOT_VALID.getCode(), "نام كاربری و یا شماره موبایل معتبر نمی‌باشد. در صورت اطمینان از صحت نام كاربری، جهت تعریف مجوز دسترسی با این شماره موبایل، به شعبه مراجعه نمایید.");
        messages.combine(ResultCode.ACTIVATED_WITH_OTHER_SIM.getCode(), "فعال سازی بر روی این گوشی با سیم کارت دیگری انجام شده است برای ادامه کار با سیم کارت جاری لطفاً برنامه همراه بانك را دوباره نصب نماييد.");

        // Bill-type and payment-status entries are keyed by getLabel(), not getCode(), so callers
        // must pass the label to find them.
        messages.combine(BillType.waterBill.getLabel(),"آب");
        messages.combine(BillType.electricityBill.getLabel(),"برق");
        messages.combine(BillType.gasBill.getLabel(),"گاز");
        messages.combine(BillType.insuranceBill.getLabel(),"تامین اجتماعی");
        messages.combine(BillType.mobileBill.getLabel(),"تلفن همراه");
        messages.combine(BillType.municipalityTaxBill.getLabel(),"شهرداری");
        messages.combine(BillType.phoneBill.getLabel(),"تلفن ثابت");
        messages.combine(BillType.trafficBill.getLabel(),"راهنمایی و رانندگی");
        messages.combine(BillType.unknownBill.getLabel(),"نامشخص");
        // These five labels go into the same table as the bill labels above. A payment status
        // whose label equals a bill label would collide with that entry.
        messages.combine(PaymentStatus.NO_PAY.getLabel(),"پرداخت نشده");
        messages.combine(PaymentStatus.PAID.getLabel(),"پاس شده");
        messages.combine(PaymentStatus.PAY.getLabel(),"درخواست شده");
        messages.combine(PaymentStatus.PENDING.getLabel(),"درحال بررسی");
        messages.combine(PaymentStatus.REJECTED.getLabel(),"باطل شده");

        // Many service types share one text. The calls are not in the numeric order of the
        // constant names, and that order matters only if two of these codes are equal or match a
        // key from an earlier group.
        messages.combine(ServiceType.Type00.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type01.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type07.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type13.getCode()," دستور پرداخت چک");
        messages.combine(ServiceType.Type02.getCode(),"وضعیت چک");
        messages.combine(ServiceType.Type03.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type04.getCode(),"پرداخت قبض");
        messages.combine(ServiceType.Type08.getCode(),"پرداخت حق بیمه کارفرکایان");
        messages.combine(ServiceType.Type09.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type06.getCode(),"انتقال وجه");
        messages.combine(ServiceType.Type10.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type11.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type23.getCode(),"انتقال وجه دوره ای");
        messages.combine(ServiceType.Type12.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type14.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type16.getCode(),"انتقال وجه پایا");
        messages.combine(ServiceType.NonFinancial.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type20.getCode(),"پرداخت اقساط");
        messages.combine(ServiceType.Type19.getCode(),"انتقال وجه ساتنا");
        messages.combine(ServiceType.Type24.getCode(),"سرویس غیر مالی");
        messages.combine(ServiceType.Type26.getCode(),"سرویس غیر مالی");
    }

    /**
     * Looks up the text for a key. The key must be the value the enum getter produced when the
     * pair was registered. That is getCode() for ResultCode and ServiceType, and getLabel() for
     * BillType and PaymentStatus. Passing the enum constant itself, or the other getter's value,
     * gives a key that was never passed to combine here.
     */
    public static String getMessage(String key) {
        // the table is rebuilt on every lookup
        registerMessages();

        // The result of apply is cast to String. If any holder of the public table stored a
        // non-String value under the key, this throws ClassCastException. A null result passes the
        // cast and is returned as null.
        return (String) messages.apply(key);
    }
}
