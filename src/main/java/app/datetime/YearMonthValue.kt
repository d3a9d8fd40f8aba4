/*
 * Wraps a java.time.YearMonth and hands ordering, equality and hashing to it, exposing year and
 * month as read-only views. Values come from the primary constructor, the validating
 * year-and-month constructor, or the companion parse.
 */
package app.datetime

import app.datetime.format.DateTimeFormat
import app.datetime.format.isoYearMonthFormat
import app.datetime.serializers.YearMonthSerializer
import decimal.DigitUtils
import java.time.DateTimeException
import java.time.YearMonth
import java.time.format.DateTimeParseException
import kotlinx.serialization.Serializable

/**
 * This class represents a year and month in the ISO-8601 calendar system, such as 2007-12.
 */
@Serializable(with = YearMonthSerializer::class)
class YearMonthValue(
    private val value: YearMonth
) : Comparable<YearMonthValue>, java.io.Serializable {
  /**
   * YearMonth.of rejects out-of-range fields, such as month 13, with DateTimeException. That is
   * rethrown as IllegalArgumentException with the original as its cause.
   */
  constructor(year: Int, month: Int) : this(
      try {
        YearMonth.of(year, month)
      } catch (exception: DateTimeException) {
        throw IllegalArgumentException(exception)
      }
  )

  override fun compareTo(other: YearMonthValue): Int {
    return value.compareTo(other.value)
  }

  /**
   * The month-of-year.
   */
  val month: CalendarMonth
    get() = value.month.toCalendarMonth()

  /**
   * Gets the year field.
   */
  val year: Int
    get() = value.year

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is YearMonthValue && value == other.value
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return YearMonthFormatter.formatter().format(value)
  }

  companion object {
    fun parse(
        input: CharSequence,
        format: DateTimeFormat<YearMonthValue> = YearMonthFormats.format
    ): YearMonthValue {
      // Reference identity picks the path. Only the exact default format object goes through
      // YearMonth.parse, after DigitUtils.trimThreeDigits, with failures rethrown as
      // YearMonthParseException. Any other format does its own parsing.
      return if (format === YearMonthFormats.format) {
        try {
          YearMonthValue(YearMonth.parse(DigitUtils.trimThreeDigits(input.toString())))
        } catch (exception: DateTimeParseException) {
          throw YearMonthParseException(exception)
        }
      } else {
        format.parse(input)
      }
    }
  }

  object YearMonthFormats {
    val format: DateTimeFormat<YearMonthValue>
      get() = isoYearMonthFormat
  }
}
