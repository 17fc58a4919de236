/*
 * Maps result codes, bill-type and payment-status labels, and service-type codes to fixed Persian
 * display texts, all held in one static key/text table. The only public entry is getMessage, which
 * first calls registerMessages to put every pair into the table and then reads the requested key
 * back out. The table is a public static field shared by every caller in the process, and this
 * class puts nothing in it until the first lookup. Callers need no set-up call, because every
 * lookup registers the pairs before it reads.
 */
package unnamed;

/**
 * Has only static members and reads no instance state, so callers use the class directly and never
 * need an instance.
 */
public class ErrorMessages {
    /**
     * Single table shared by all callers. It is public, static and not final, so any code can read
     * it, add to it or point the field at another table. registerMessages writes into whatever
     * table the field refers to at the moment it runs, and getMessage reads from that same table.
     * This class fills it only inside registerMessages, so code that reads the field directly
     * before any getMessage call finds none of the pairs listed below. Text stored under one of
     * these keys by other code stands only until the next lookup puts the pairs again, subject to
     * how put handles a repeated key.
     */
    public static KeyValueMap messages = new ChainedHashMap();

    /**
     * Passes every key/text pair into the one shared table. The four groups (ResultCode codes,
     * BillType labels, PaymentStatus labels and ServiceType codes) share a single key space. If a
     * value from one group equals a value from another, what a lookup returns depends on how
     * put treats a repeated key and on the order of the calls below. Because getMessage runs
     * this method on every lookup, each pair goes through put again each time, not just once.
     */
    private static void registerMessages() {
        // ResultCode group, keyed by getCode(). Each getter is called again on every pass, so a
        // key is whatever the constant returns at that moment. Across the four groups each lookup
        // makes 184 put calls: 149 for result codes, 14 for bill and payment labels and 21 for
        // service types. For example, getMessage(ResultCode.CARD_LOST.getCode()) makes all 184
        // calls, which include putting the card-lost text, and then returns that text from get.
        messages.put(ResultCode.SUCCESS.getCode(), "عملیات با موفقیت انجام شد");
        // This text is used again, word for word, by GENERAL_SYSTEM_ERROR further down. The two
        // codes stay separate keys, so editing one entry leaves the other unchanged.
        messages.put(ResultCode.SYSTEM_ERROR.getCode(), "خطای سیستمی رخ داده است");
        messages.put(ResultCode.DATA_ERROR.getCode(), "خطای داده رخ داده است");
        messages.put(ResultCode.SYSTEM_UNAVAILABLE.getCode(), "سیستم در دسترس نمی‌باشد");
        messages.put(ResultCode.FUNCTION_UNAVAILABLE.getCode(), "کارکرد در دسترس نمی‌باشد");
        messages.put(ResultCode.SERVICE_NOT_SUPPORTED.getCode(), "سرویس پشتیبانی نمی‌شود");
        messages.put(ResultCode.MESSAGE_NOT_SUPPORTED.getCode(), "پیغام پشتیبانی نمی‌شود");
        messages.put(ResultCode.FUNCTION_NOT_SUPPORTED.getCode(), "کارکرد پشتیبانی نمی‌شود");
        messages.put(ResultCode.DUPLICATE_REQUEST_ID.getCode(), "شماره شناسایی مورد درخواست تکراری می‌باشد");
        messages.put(ResultCode.INVALID_SERVICE_PROVIDER.getCode(), "سرویس دهنده غیر معتبر می‌باشد");
        messages.put(ResultCode.PASSWORD_MUST_CHANGE.getCode(), "رمز عبور می‌بایستی تغییر کند");
        messages.put(ResultCode.AMOUNT_OUT_OF_RANGE.getCode(), "مبلغ خارج از محدوده می‌باشد");
        messages.put(ResultCode.USAGE_LIMIT_EXCEEDED.getCode(), "از تعداد دفعات استفاده تجاوز می‌کند");
        messages.put(ResultCode.FEE_REQUEST_MISSING.getCode(), "درخواست مورد نیاز جهت دستمزد تعبیه نشده است");
        messages.put(ResultCode.CARD_BLOCKED.getCode(), "کارت مسدود شده است");
        messages.put(ResultCode.CARD_LOST.getCode(), "کارت مفقود شده است");
        messages.put(ResultCode.THIRD_PARTY_VENDOR_NOT_FOUND.getCode(), "فروشنده شخص ثالث یافت نشد");
        messages.put(ResultCode.INVALID_THIRD_PARTY_VENDOR_ACCOUNT.getCode(), "حساب فروشنده شخص ثالت نامعتبر می‌باشد");
        messages.put(ResultCode.SERVICE_DISABLED_FOR_USER.getCode(), "این خدمت برای شما غیر فعال می باشد");
        messages.put(ResultCode.POST_SESSION_UNAVAILABLE.getCode(), "نشست پستی در دسترس نمی‌باشد");
        messages.put(ResultCode.REQUIRED_ELEMENTS_MISSING.getCode(), "اجزای مورد نیاز گنجانده نشده اند");
        messages.put(ResultCode.INVALID_CUSTOMER_NUMBER.getCode(), "شماره مشتری معتبر نمی‌باشد");
        messages.put(ResultCode.OBO_NOT_ENABLED.getCode(), "OBO برای مشتری فعال نمی‌باشد");
        messages.put(ResultCode.SERVICE_NOT_ACTIVE.getCode(), "سرویس فعال نمی‌باشد");
        messages.put(ResultCode.ALREADY_APPLIED.getCode(), "قبلا اعمال شده است");
        messages.put(ResultCode.REVERSAL_NOT_POSSIBLE.getCode(), "امکان برگشت وجود ندارد");
        messages.put(ResultCode.MESSAGE_MODIFICATION_NOT_POSSIBLE.getCode(), "اصلاح پیغام امکان پذیر نمی‌باشد");
        messages.put(ResultCode.NO_NEW_CHANGES.getCode(), "تغییری جدیدی انجام نشده است");
        messages.put(ResultCode.TOO_MANY_RECORDS_REQUESTED.getCode(), "تعداد رکوردهای درخواست شده بسیار زیاد می‌باشد");
        // Some texts in this list end with a period and most do not. getMessage returns them
        // exactly as stored, so a caller that adds its own punctuation must allow for both forms.
        messages.put(ResultCode.NO_DATA_FOUND.getCode(), "داده ای یافت نشد.");
        messages.put(ResultCode.SOME_SEARCH_CRITERIA_NOT_SUPPORTED.getCode(), "برخی از موارد انتخاب شده جهت جستجو پشتیبانی نمی‌شوند");
        messages.put(ResultCode.NO_SEARCH_CRITERIA_SUPPORTED.getCode(), "هیچکدام از موارد انتخاب شده جهت جستجو پشتیبانی نمی‌شوند");
        messages.put(ResultCode.INVALID_TOKEN.getCode(), "توکن نامعتبر می‌باشد");
        messages.put(ResultCode.INVALID_RECORD_ID.getCode(), "شماره شناسه رکورد نامعتبر می‌باشد");
        messages.put(ResultCode.DETAILS_UNAVAILABLE.getCode(), "جزئیات در دسترس نمی‌باشند");
        messages.put(ResultCode.INVALID_RECORD_IDENTIFIER.getCode(), "شماره شناسایی رکورد نامعتبر می‌باشد");
        messages.put(ResultCode.BILL_ALREADY_PAID.getCode(), "این قبض قبلا پرداخت شده است");
        messages.put(ResultCode.RECORD_IN_USE.getCode(), "امکان حذف رکورد به دلیل استفاده و وابستگی رکوردهای دیگر وجود ندارد");
        messages.put(ResultCode.CASCADE_DELETE_FAILED.getCode(), "حذف آبشاری با خطا مواجه شد");
        messages.put(ResultCode.RECORD_NOT_OWNED_BY_SUBSCRIBER.getCode(), "رکورد وجود دارد ولی متعلق به مشترک مورد نظر نمی‌باشد");
        messages.put(ResultCode.INVALID_ENCRYPTION_METHOD.getCode(), "شیوه رمز نگاری غیر معتبر می‌باشد");
        messages.put(ResultCode.SERVICE_PROVIDER_NAME_MISSING.getCode(), "نام سرویس دهنده درج نشده است");
        messages.put(ResultCode.SERVICE_NAME_MISSING.getCode(), "نام سرویس درج نشده است");
        messages.put(ResultCode.SECURITY_ERROR.getCode(), "خطای امنیتی رخ داده است");
        messages.put(ResultCode.AUTHENTICATION_ERROR.getCode(), "خطای شناسایی رخ داده است. رمز عبور را مجددا وارد کنید");
        messages.put(ResultCode.AUTHORIZATION_ERROR.getCode(), "خطای مجوز دسترسی رخ داده است");
        messages.put(ResultCode.SESSION_IN_PROGRESS.getCode(), "نشست شما درحال پردازش می‌باشد");
        messages.put(ResultCode.SESSION_EXPIRED.getCode(), "زمان فعالیت شما در سیستم به پایان رسیده است. لطفا مجددا وارد شوید");
        messages.put(ResultCode.CUSTOMER_IMMEDIATE_UNLOCK.getCode(), "خارج کردن فوری قفل مشتری");
        messages.put(ResultCode.CUSTOMER_LOGOUT.getCode(), "خارج کردن مشتری");
        // Stored under its own key, apart from PASSWORD_MUST_CHANGE near the top. A caller gets
        // only the text of the exact code it passes, and there is no fallback from one password
        // code to the other.
        messages.put(ResultCode.PASSWORD_CHANGE_REQUIRED.getCode(), "نیاز به تغییر رمز عبور می‌باشد");
        messages.put(ResultCode.INVALID_NEW_CUSTOMER_ID.getCode(), "شناسه مشتری جدید نامعتبر می‌باشد");
        messages.put(ResultCode.NEW_CUSTOMER_ID_IN_USE.getCode(), "شناسه مشتری جدید مورد استفاده قرار گرفته است");
        messages.put(ResultCode.INVALID_NEW_PASSWORD.getCode(), "رمز عبور جدید نامعتبر می‌باشد");
        messages.put(ResultCode.INVALID_MIN_AMOUNT.getCode(), "اطلاعات نامعتبر در یک فیلد وجود دارد و یا مقدار فیلد حداقل مبلغ نادرست می‌باشد");
        messages.put(ResultCode.INVALID_MAX_AMOUNT.getCode(), "اطلاعات نامعتبر در فیلد حداکثر مبلغ");
        messages.put(ResultCode.AMOUNT_TOO_LOW.getCode(), "مبلغ بسیار کم می‌باشد");
        messages.put(ResultCode.AMOUNT_EXCEEDS_BALANCE.getCode(), "مبلغ از موجودی حساب بیشتر می باشد");
        messages.put(ResultCode.AMOUNT_NOT_ALLOWED.getCode(), "مقدار مبلغ مجاز نمی‌باشد");
        messages.put(ResultCode.INVALID_AMOUNT_LIMITS.getCode(), "مبلغ کم/زیاد نامعتبر می‌باشد");
        messages.put(ResultCode.TOTAL_AMOUNT_EXCEEDS_LIMIT.getCode(), "مبلغ نهایی بیشتر از حد مجاز می‌باشد");
        messages.put(ResultCode.DATE_BEFORE_ALLOWED_RANGE.getCode(), "تاریخ و یا زمان نامعتبر می‌باشد– تاریخ کمتر از محدوده مجاز می‌باشد");
        messages.put(ResultCode.DATE_AFTER_ALLOWED_RANGE.getCode(), "تاریخ و یا زمان نامعتبر می‌باشد– تاریخ بیشتر از محدوده مجاز می‌باشد");
        messages.put(ResultCode.INVALID_DATE_RANGE.getCode(), "محدوده تاریخ-زمان نامعتبر می‌باشد");
        messages.put(ResultCode.DATE_PASSED.getCode(), "تاریخ گذشته است");
        messages.put(ResultCode.PROCESSING_DATE_BEFORE_TODAY.getCode(), "تاریخ پردازش قبل از امروز می‌باشد");
        messages.put(ResultCode.NO_HISTORY_FOR_DATE_RANGE.getCode(), "سابقه برای محدوده تاریخ مشخص شده وجود ندارد");
        messages.put(ResultCode.BALANCE_INFO_UNAVAILABLE.getCode(), "اطلاعات مانده حساب موجود نمی‌باشد");
        messages.put(ResultCode.EXTENDED_BALANCE_INFO_UNAVAILABLE.getCode(), "اطلاعات تکمیلی مانده حساب موجود نمی‌باشد");
        // Source and destination account failures come as pairs of entries, one key for each side.
        // A caller must pass the code for the side that failed, because the texts differ only in
        // which account they name.
        messages.put(ResultCode.INVALID_SOURCE_ACCOUNT.getCode(), "حساب/حساب مبدا نامعتبر می‌باشد");
        messages.put(ResultCode.INVALID_DESTINATION_ACCOUNT.getCode(), "حساب مقصد نامعتبر می‌باشد");
        messages.put(ResultCode.SOURCE_ACCOUNT_NOT_OWNED.getCode(), "حساب/حساب مبدا متعلق به مشتری نمی‌باشد");
        messages.put(ResultCode.DESTINATION_ACCOUNT_NOT_OWNED.getCode(), "حساب مقصد متعلق به مشتری نمی‌باشد");
        messages.put(ResultCode.SOURCE_ACCOUNT_CLOSED.getCode(), "حساب/حساب مبدا بسته شده است");
        messages.put(ResultCode.DESTINATION_ACCOUNT_CLOSED.getCode(), "حساب مقصد بسته شده است");
        messages.put(ResultCode.SAME_SOURCE_AND_DESTINATION.getCode(), "حساب مبدا و مقصد یکسان می‌باشد");
        messages.put(ResultCode.SOURCE_ACCOUNT_NOT_AUTHORIZED.getCode(), "حساب/حساب مبدا دارای مجوز نمی‌باشد");
        messages.put(ResultCode.DESTINATION_ACCOUNT_NOT_AUTHORIZED.getCode(), "حساب مقصد دارای مجوز نمی‌باشد");
        messages.put(ResultCode.SOURCE_ACCOUNT_NOT_FOUND.getCode(), "حساب/حساب مبدا موجود نمی‌باشد");
        messages.put(ResultCode.DESTINATION_ACCOUNT_NOT_FOUND.getCode(), "حساب مقصد موجود نمی‌باشد");
        messages.put(ResultCode.SOURCE_ACCOUNT_NOT_ELIGIBLE.getCode(), "حساب/حساب مبدا جهت انجام تراکنش مناسب نمی‌باشد");
        messages.put(ResultCode.DESTINATION_ACCOUNT_NOT_ELIGIBLE.getCode(), "حساب مقصد جهت انجام تراکنش مناسب نمی‌باشد");
        messages.put(ResultCode.INVALID_SOURCE_ACCOUNT_TYPE.getCode(), "نوع حساب/حساب مبدا نامعتبر می‌باشد");
        messages.put(ResultCode.INVALID_DESTINATION_ACCOUNT_TYPE.getCode(), "نوع حساب مقصد نامعتبر می‌باشد");
        messages.put(ResultCode.BRANCH_ID_MISSING.getCode(), "شماره شناسایی شعبه وارد نشده است");
        // Cheque-related results begin here. Each has its own code and text, and the table has no
        // grouping, so adding a new cheque result means adding one more put line like these.
        messages.put(ResultCode.INVALID_CHEQUE_NUMBER_RANGE.getCode(), "بازه شماره چک نامعتبر می‌باشد");
        messages.put(ResultCode.CHEQUE_NUMBER_NOT_FOUND.getCode(), "شماره چک یافت نشد");
        messages.put(ResultCode.STOP_CHEQUE_IN_PROGRESS.getCode(), "چک در جریان را متوقف کنید");
        messages.put(ResultCode.TOO_MANY_CHEQUES.getCode(), "تعداد چک‌ها برای پردازش بسیار زیاد است");
        messages.put(ResultCode.CHEQUE_BOOK_NOT_DEFINED.getCode(), "دسته چک تعریف نشده است");
        messages.put(ResultCode.INVALID_CHEQUE_COUNT.getCode(), "تعداد چک‌ها معتبر نمی‌باشد");
        messages.put(ResultCode.INVALID_CURRENCY_CODE.getCode(), "کد واحد پول نامعتبر می‌باشد");
        messages.put(ResultCode.INVALID_LANGUAGE_CODE.getCode(), "کد زبان نامعتبر می‌باشد");
        messages.put(ResultCode.PERIOD_NOT_SUPPORTED.getCode(), "دوره زمانی پشتیبانی نمی‌شود");
        messages.put(ResultCode.DUPLICATE_PAYMENT_OR_TRANSFER.getCode(), "پرداخت / انتقال تکراری است");
        messages.put(ResultCode.DUPLICATE_PERIODIC_TRANSFER.getCode(), "انتقال وجوه دوره‌ای تکراری است");
        messages.put(ResultCode.INVALID_INTERVAL_COUNT.getCode(), "تعداد فواصل نامعتبر می‌باشد");
        messages.put(ResultCode.INSUFFICIENT_BALANCE.getCode(), "موجودی کافی نمی‌باشد");
        messages.put(ResultCode.TRANSACTION_COUNT_EXCEEDED.getCode(), "تعداد تراکنشها بیشتر از حد مجاز می‌باشد");
        messages.put(ResultCode.DAILY_TRANSACTION_LIMIT_EXCEEDED.getCode(), "از میزان سقف تراکنشهای روزانه تجاوز می‌کند");
        messages.put(ResultCode.ALLOWED_AMOUNT_CHANGED.getCode(), "مبلغ مجاز تغییر کرده است");
        messages.put(ResultCode.FEE_CHANGED.getCode(), "دستمزد تغییر کرده است");
        messages.put(ResultCode.WITHDRAWAL_LIMIT_EXCEEDED.getCode(), "از میزان برداشت مجاز تجاوز می‌کند");
        messages.put(ResultCode.INVALID_LOAN_PROVIDER.getCode(), "سرویس دهنده تسهیلات نامعتبر می باشد");
        messages.put(ResultCode.DAILY_PAYMENT_TOTAL_EXCEEDED.getCode(), "مجموع پرداخت‌ها از سقف مجموع روزانه تجاوز می‌کند");
        messages.put(ResultCode.PERIODIC_PAYMENT_HAS_NO_END_DATE.getCode(), "پرداخت دوره‌ای به صورت پیوسته انجام می‌شود و تاریخ پایان ندارد");
        // The access-denied entries differ only by reason: blocked, insufficient funds, inactive
        // account, closed account, or other. ACCESS_DENIED_OTHER is an ordinary entry, and
        // getMessage does not use it for reasons that have no entry.
        messages.put(ResultCode.ACCESS_BLOCKED.getCode(), "مجوز دسترسی مسدود است");
        messages.put(ResultCode.ACCESS_DENIED_INSUFFICIENT_FUNDS.getCode(), "مجوز دسترسی به علت کسری موجودی رد شده است");
        messages.put(ResultCode.ACCESS_DENIED_INACTIVE_ACCOUNT.getCode(), "مجوز دسترسی به علت حساب غیر فعال رد شده است");
        messages.put(ResultCode.ACCESS_DENIED_CLOSED_ACCOUNT.getCode(), "مجوز دسترسی به علت بسته شدن حساب رد شده است");
        messages.put(ResultCode.ACCESS_DENIED_OTHER.getCode(), "مجوز دسترسی به دلایل دیگر رد شده است");
        messages.put(ResultCode.DEPOSIT_LIMIT_EXCEEDED.getCode(), "میزان واریز از حد مجاز تجاوز می‌کند");
        messages.put(ResultCode.RECORD_TYPE_NOT_SUPPORTED.getCode(), "نوع رکورد پشتیبانی نمی‌شود");
        messages.put(ResultCode.FORMAT_NOT_SUPPORTED.getCode(), "فرمت پشتیبانی نمی‌شود");
        messages.put(ResultCode.ACCOUNT_NOT_OWNED.getCode(), "حساب متعلق به مشتری نمی‌باشد");
        messages.put(ResultCode.INVALID_SIGNATURE.getCode(), "امضا نامعتبر می‌باشد");
        messages.put(ResultCode.SIGNATURE_VERIFICATION_FAILED.getCode(), "بررسی امضا موفقیت آمیز نبوده است");
        messages.put(ResultCode.CARD_NOT_RECOGNIZED.getCode(), "کارت قابل شناسایی نمی باشد");
        messages.put(ResultCode.CARD_NOT_ACTIVE.getCode(), "کارت فعال نمی باشد");
        messages.put(ResultCode.CARD_ACCESS_CONDITION_ERROR.getCode(), "خطای شرایط خاص دسترسی مشتری به کارت رخ داده است");
        messages.put(ResultCode.SHORT_STATEMENT_PROVIDED.getCode(), "صورتحساب کامل درخواست شده است اما صورتحساب مختصر ارائه شده است");
        messages.put(ResultCode.NO_STATEMENT_DATA.getCode(), "داده برای صورتحساب وجود ندارد");
        messages.put(ResultCode.MAX_PREPAYMENT_EXCEEDED.getCode(), "از حداکثر پیش پرداخت مانده حساب تجاوز می‌کند");
        messages.put(ResultCode.MESSAGE_AUTHENTICATION_ERROR.getCode(), "خطای احراز هویت پیام رخ داده است");
        messages.put(ResultCode.ACCESS_FROM_INVALID_LOCATION_NOT_ALLOWED.getCode(), "دسترسی از موقعیت (شماره تلفن ، IP) نامعتبر مجاز نمی‌باشد");
        messages.put(ResultCode.INVALID_LOCATION_ACCESS_ERROR.getCode(), "خطای دسترسی از موقعیت نامعتبر رخ داده است");
        messages.put(ResultCode.SERVICE_PROVIDER_INACTIVE.getCode(), "سرویس دهنده مورد نظر غیر فعال می‌باشد");
        messages.put(ResultCode.REQUIRED_FIELD.getCode(), "فیلد الزامی است");
        messages.put(ResultCode.NO_RESPONSE_FROM_CENTER.getCode(), "پاسخی از مرکز دریافت نشد.");
        messages.put(ResultCode.MAX_LENGTH_EXCEEDED.getCode(), "از حداکثر طول مجاز تجاوز می‌کند");
        messages.put(ResultCode.DAILY_PASSWORD_CHANGE_LIMIT_EXCEEDED.getCode(), "از تعداد دفعات مجاز تغییر رمز روزانه تجاوز می‌کند");
        messages.put(ResultCode.INVALID_OLD_PASSWORD_OR_USERNAME.getCode(), "رمز عبور قدیمی یا نام کاربری نامعتبر می‌باشد");
        messages.put(ResultCode.CHEQUE_ALREADY_CLEARED.getCode(), "چک قبلا پاس شده است");
        // The stored text starts with a space. getMessage returns it with that space, so a caller
        // that joins or compares texts sees it.
        messages.put(ResultCode.INVALID_BILL_OR_PAYMENT_ID.getCode(), " شناسه قبض یا شناسه پرداخت نامعتبر می باشد");
        messages.put(ResultCode.SECOND_PASSWORD_NOT_ACTIVATED.getCode(), "مشتری گرامی رمز دوم شما هنوز فعال نشده است");
        messages.put(ResultCode.INVALID_CUSTOMER_DATA.getCode(), "داده های مشتری معتبر نمی باشد.");
        messages.put(ResultCode.COMMUNICATION_ERROR.getCode(), "خطای ارتباطی رخ داده است.");
        messages.put(ResultCode.MOBILE_SYSTEM_ERROR.getCode(), "خطای سیستم همراه رخ داده است");
        // Same text as SYSTEM_ERROR near the top, kept under a different key. Either code produces
        // this message.
        messages.put(ResultCode.GENERAL_SYSTEM_ERROR.getCode(), "خطای سیستمی رخ داده است");
        messages.put(ResultCode.INVALID_AUTHENTICATION_METHOD.getCode(), "شیوه احراز هویت نا معتبر است");
        messages.put(ResultCode.ACCOUNT_IS_IDENTIFIED.getCode(), "این حساب از نوع حسابهای شناسه دار است.");
        messages.put(ResultCode.ACCOUNT_IS_NOT_IDENTIFIED.getCode(), "این حساب از نوع حسابهای شناسه دار نیست.");
        messages.put(ResultCode.OLD_AND_NEW_VALUES_MUST_DIFFER.getCode(), "مقادیر قدیم و جدید می بایست متفاوت باشند");
        // The limit stated in this text is fixed wording only. Nothing in this class counts
        // numbers or checks the limit, so changing the rule elsewhere does not update this
        // message.
        messages.put(ResultCode.ALLOWED_NUMBERS_LIMIT_REACHED.getCode(), "سقف شماره های مجاز دو شماره است. برای افزودن شماره های مجاز جدید ابتدا یکی از شماره های قبلی را حذف نمایید.");
        messages.put(ResultCode.LAST_MOBILE_NUMBER_CANNOT_BE_DELETED.getCode(), "امكان حذف وجود ندارد. حداقل یك شماره موبایل باید وجود داشته باشد");
        // Apart from spacing, this text matches the USERNAME_OR_MOBILE_NOT_VALID entry a few
        // entries below. Each is returned exactly as written under its own key, so the spacing a
        // user sees depends on which code was passed.
        messages.put(ResultCode.INVALID_USERNAME_OR_MOBILE.getCode(), "نام كاربری و یا شماره موبایل معتبر نمی باشد. در صورت اطمینان از صحت نام كاربری، جهت تعریف مجوز دسترسی بااین شماره موبایل، به شعبه مراجعه نمایید.");
        messages.put(ResultCode.ACTIVATION_MOBILE_NOT_DEFINED.getCode(), "شماره موبایل جهت فعال سازی هنگام نصب برای شما در بانک تعریف نشده است، لطفا برای تعریف به شعب بانک مراجعه فرمایید.");
        messages.put(ResultCode.USERNAME_OR_MOBILE_NOT_VALID.getCode(), "نام كاربری و یا شماره موبایل معتبر نمی‌باشد. در صورت اطمینان از صحت نام كاربری، جهت تعریف مجوز دسترسی با این شماره موبایل، به شعبه مراجعه نمایید.");
        // Last ResultCode entry. A result code with no put in this list gets no text from this
        // table, and getMessage returns whatever get gives for an absent key.
        messages.put(ResultCode.ACTIVATED_WITH_OTHER_SIM.getCode(), "فعال سازی بر روی این گوشی با سیم کارت دیگری انجام شده است برای ادامه کار با سیم کارت جاری لطفاً برنامه همراه بانك را دوباره نصب نماييد.");

        // BillType group, keyed by getLabel() rather than getCode(). A caller looking up a bill
        // type must pass its label. unknownBill has its own text, but getMessage never uses it in
        // place of a key it cannot find.
        messages.put(BillType.waterBill.getLabel(),"آب");
        messages.put(BillType.electricityBill.getLabel(),"برق");
        messages.put(BillType.gasBill.getLabel(),"گاز");
        messages.put(BillType.insuranceBill.getLabel(),"تامین اجتماعی");
        messages.put(BillType.mobileBill.getLabel(),"تلفن همراه");
        messages.put(BillType.municipalityTaxBill.getLabel(),"شهرداری");
        messages.put(BillType.phoneBill.getLabel(),"تلفن ثابت");
        messages.put(BillType.trafficBill.getLabel(),"راهنمایی و رانندگی");
        // The unknown-bill text is reached only through unknownBill's own label. Any other bill
        // type with no entry in this group still gets no text.
        messages.put(BillType.unknownBill.getLabel(),"نامشخص");
        // PaymentStatus group, also keyed by getLabel(). The five statuses listed here each get
        // their own text. A caller that passes a status's code or its enum name instead of its
        // label will not reach these entries.
        messages.put(PaymentStatus.NO_PAY.getLabel(),"پرداخت نشده");
        messages.put(PaymentStatus.PAID.getLabel(),"پاس شده");
        messages.put(PaymentStatus.PAY.getLabel(),"درخواست شده");
        messages.put(PaymentStatus.PENDING.getLabel(),"درحال بررسی");
        messages.put(PaymentStatus.REJECTED.getLabel(),"باطل شده");

        // ServiceType group, keyed by getCode(). Most types in this group share one non-financial
        // text, and a few map to specific cheque, bill, insurance, transfer or instalment texts. A
        // service type that does not appear here gets no text.
        messages.put(ServiceType.Type00.getCode(),"سرویس غیر مالی");
        messages.put(ServiceType.Type01.getCode(),"سرویس غیر مالی");
        messages.put(ServiceType.Type07.getCode(),"سرویس غیر مالی");
        // This text also starts with a space, which getMessage returns unchanged with the rest of
        // the text.
        messages.put(ServiceType.Type13.getCode()," دستور پرداخت چک");
        messages.put(ServiceType.Type02.getCode(),"وضعیت چک");
        messages.put(ServiceType.Type03.getCode(),"سرویس غیر مالی");
        // One of the few service types with a text of its own rather than the shared non-financial
        // one. It is stored under the service-type code, apart from the BillType labels above.
        messages.put(ServiceType.Type04.getCode(),"پرداخت قبض");
        messages.put(ServiceType.Type08.getCode(),"پرداخت حق بیمه کارفرکایان");
        messages.put(ServiceType.Type09.getCode(),"سرویس غیر مالی");
        // Plain transfer has its own entry. The periodic, PAYA and SATNA transfer types each have
        // separate keys with different texts further down.
        messages.put(ServiceType.Type06.getCode(),"انتقال وجه");
        messages.put(ServiceType.Type10.getCode(),"سرویس غیر مالی");
        messages.put(ServiceType.Type11.getCode(),"سرویس غیر مالی");
        messages.put(ServiceType.Type23.getCode(),"انتقال وجه دوره ای");
        messages.put(ServiceType.Type12.getCode(),"سرویس غیر مالی");
        messages.put(ServiceType.Type14.getCode(),"سرویس غیر مالی");
        messages.put(ServiceType.Type16.getCode(),"انتقال وجه پایا");
        // NonFinancial is registered like the numbered types and gets the same shared text. A
        // caller can pass its code or the code of any numbered type mapped to that text and get
        // identical output.
        messages.put(ServiceType.NonFinancial.getCode(),"سرویس غیر مالی");
        messages.put(ServiceType.Type20.getCode(),"پرداخت اقساط");
        messages.put(ServiceType.Type19.getCode(),"انتقال وجه ساتنا");
        messages.put(ServiceType.Type24.getCode(),"سرویس غیر مالی");
        // Final put of each pass. A pair added after this line, or a repeated key placed later, is
        // applied after every earlier entry each time getMessage runs. What that changes for a
        // lookup of a repeated key depends on how put treats repeats.
        messages.put(ServiceType.Type26.getCode(),"سرویس غیر مالی");
    }

    /**
     * Looks up the text for a key. The key must be the value the enum getter produced when the
     * pair was registered. That is getCode() for ResultCode and ServiceType, and getLabel() for
     * BillType and PaymentStatus. Passing the enum constant itself, or the other getter's value,
     * gives a key that was never passed to put here.
     */
    public static String getMessage(String key) {
        // the table is rebuilt on every lookup
        registerMessages();

        // The result of get is cast to String. If any holder of the public table stored a
        // non-String value under the key, this throws ClassCastException. A null result passes the
        // cast and is returned as null.
        return (String) messages.get(key);
    }
}
