package textutils

/** The text in lower case with each run of other characters than letters and digits as one "_". */
fun String.slugify(): String = lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "_").trim('_')
