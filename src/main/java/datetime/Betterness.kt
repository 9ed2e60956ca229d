/*
 * Enum whose two entries each print their upper snake case string value through toString.
 */
package datetime

@Suppress("EnumEntryName")
enum class Betterness(private val value: String) {
    LowerIsBetter("LOWER_IS_BETTER"),
    HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString(): String {
        return value
    }
}
