/*
 * Enum with exactly two entries, NUMERIC and TIME, and no extra state.
 */
package datetime

@Suppress("EnumEntryName")
enum class ValueType {
    NUMERIC,
    TIME
}
