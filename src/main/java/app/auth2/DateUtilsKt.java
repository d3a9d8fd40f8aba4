/*
 * Static date helpers: whole days between now and a date, plus parsing and formatting with an
 * ISO-style pattern and a short display pattern, both in US locale. Parse failures yield null.
 */
package app.auth2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class DateUtilsKt {
	/**
	 * The 'Z' is quoted as a literal, so no zone is read from the text and the formatter's default
	 * time zone applies.
	 */
	private static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
	private static final SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, MMM d yyyy", Locale.US);

	public static final long daysFromNow(@NotNull final Date daysFromNow) {
		Intrinsics.checkNotNullParameter(daysFromNow, "<this>");
		final Date today = new Date();
		// 86400000 milliseconds in a day
		final long days = (daysFromNow.getTime() - today.getTime()) / 86400000;
		// Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours ago gives
		// -1.
		return days;
	}

	public static final Date parseIsoDate(@NotNull final String isoDateStr) {
		Intrinsics.checkNotNullParameter(isoDateStr, "<this>");
		try {
			return isoFormat.parse(isoDateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			// Text that does not match the pattern returns null after printing the stack trace.
			return null;
		}
	}

	public static final String formatIsoDate(@NotNull final Date isoDate) {
		Intrinsics.checkNotNullParameter(isoDate, "<this>");
		try {
			if (false) {
				throw (ParseException) null;
			}
			return isoFormat.format(isoDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static final String formatDisplayDate(@NotNull final Date isoDate) {
		Intrinsics.checkNotNullParameter(isoDate, "<this>");
		try {
			if (false) {
				throw (ParseException) null;
			}
			return displayFormat.format(isoDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
