/*
 * Finds the registrable part of a domain name, meaning the public suffix plus one label, from the
 * rules of a PublicSuffixList. getEffectiveTldPlusOne converts the domain to Unicode form, builds
 * a label list with splitDomain and calls matchRules. matchRules runs exact, wildcard and
 * exception lookups through Companion.findRule, which binary-searches the rule bytes, so the rules
 * must be sorted by byte. The chosen rule's label count and its '!' mark decide how many labels
 * the result keeps.
 */
package net.torvaza;

import Ib.t_2;
import Wf.m_2;
import hd.k_2;
import id.e_2;
import id.q_2;
import ng.g_2;
import sb.v_2;

import java.net.IDN;
import java.util.List;

/**
 * Access to a public suffix database.
 */
public final class PublicSuffixDatabase {
    private static final g_2 WILDCARD_LABEL = g_2.x.d((byte) '*');
    private static final List WILDCARD_RULES = v_2.e("*");
    /**
     * Built when the class loads; the list's load is first called only when a lookup reaches
     * matchRules.
     */
    private static PublicSuffixDatabase instance = new PublicSuffixDatabase(PublicSuffixListKt.createPublicSuffixList(PublicSuffixList.Companion));

    public static final Companion Companion = new Companion(null);
    private final PublicSuffixList publicSuffixList;

    public PublicSuffixDatabase(PublicSuffixList publicSuffixList) {
        this.publicSuffixList = publicSuffixList;
    }

    public static final PublicSuffixDatabase getInstance() {
        return instance;
    }

    /**
     * Returns the rule to apply as a list of labels. An exception rule comes first, marked with
     * '!'. Otherwise it returns the longer of the exact and wildcard matches, the wildcard one on
     * a tie. With no match it returns the default built from "*".
     */
    private final List matchRules(List domainLabels) {
        this.publicSuffixList.load();
        int size = domainLabels.size();
        g_2[] domainLabelsBytes = new g_2[size];
        for (int i = 0; i < size; i++) {
            domainLabelsBytes[i] = g_2.x.c((String) domainLabels.get(i));
        }

        // First exact rule match, starting from the full domain
        String exactMatch = null;
        for (int i = 0; i < size; i++) {
            exactMatch = Companion.findRule(Companion, this.publicSuffixList.getRules(), domainLabelsBytes, i);
            if (exactMatch != null) {
                break;
            }
        }

        // First match with one more leading label replaced by the wildcard label
        String wildcardMatch = null;
        if (size > 1) {
            // Cloned once. Each pass overwrites one more leading label with '*', but the search
            // starts at labelIndex, so only that wildcard and the labels after it are compared.
            // For a.b.c, pass 0 compares *.b.c and pass 1 compares *.c. The last label is never
            // replaced.
            g_2[] labelsWithWildcard = domainLabelsBytes.clone();
            for (int labelIndex = 0; labelIndex < labelsWithWildcard.length - 1; labelIndex++) {
                labelsWithWildcard[labelIndex] = WILDCARD_LABEL;
                wildcardMatch = Companion.findRule(Companion, this.publicSuffixList.getRules(), labelsWithWildcard, labelIndex);
                if (wildcardMatch != null) {
                    break;
                }
            }
        }

        // Exception rules are only looked up after a wildcard match
        String exceptionMatch = null;
        if (wildcardMatch != null) {
            // Exception rules are compared against the original labels, starting no further right
            // than the second-to-last label.
            for (int labelIndex = 0; labelIndex < size - 1; labelIndex++) {
                String rule = Companion.findRule(Companion, this.publicSuffixList.getExceptionRules(), domainLabelsBytes, labelIndex);
                if (rule != null) {
                    exceptionMatch = rule;
                    break;
                }
            }
        }

        if (exceptionMatch != null) {
            // An exception rule is marked with a leading '!'
            return q_2.Q0("!" + exceptionMatch, new char[]{}, false, 0, 6, null);
        }
        if (exactMatch == null && wildcardMatch == null) {
            return WILDCARD_RULES;
        }

        List exactRuleLabels;
        if (exactMatch == null || (exactRuleLabels = q_2.Q0(exactMatch, new char[]{}, false, 0, 6, null)) == null) {
            exactRuleLabels = v_2.n();
        }
        List wildcardRuleLabels;
        if (wildcardMatch == null || (wildcardRuleLabels = q_2.Q0(wildcardMatch, new char[]{}, false, 0, 6, null)) == null) {
            wildcardRuleLabels = v_2.n();
        }
        // Example: an exact rule of one label and a wildcard rule of two labels yield the wildcard
        // rule.
        return exactRuleLabels.size() <= wildcardRuleLabels.size() ? wildcardRuleLabels : exactRuleLabels;
    }

    private final List splitDomain(String domain) {
        List domainLabels = q_2.Q0(domain, new char[]{}, false, 0, 6, null);

        return t_2.d(v_2.z0(domainLabels), "") ? v_2.g0(domainLabels, 1) : domainLabels;
    }

    public final String getEffectiveTldPlusOne(String domain) {
        String normalizedDomain = IDN.toUnicode(domain);
        List domainLabels = this.splitDomain(normalizedDomain);
        List rule = this.matchRules(domainLabels);
        // The domain has exactly as many labels as a non-exception rule, so it is itself a public
        // suffix with nothing registrable, and null is returned. For example, "com" matched by
        // rule [com].
        if (domainLabels.size() == rule.size() && ((String) rule.get(0)).charAt(0) != '!') {
            return null;
        }
        int firstLabelOffset;
        if (((String) rule.get(0)).charAt(0) == '!') {
            firstLabelOffset = domainLabels.size();
            firstLabelOffset -= rule.size();
        } else {
            firstLabelOffset = domainLabels.size();
            firstLabelOffset -= rule.size() + 1;
        }

        // The result uses the raw input rather than the Unicode form, so the labels returned keep
        // the input's encoding, while the offset was computed from the Unicode form.
        List domainSplit = this.splitDomain(domain);
        return k_2.I(k_2.x(v_2.b0((Iterable) domainSplit), firstLabelOffset), ".", null, null, 0, null, null, 62, null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter is ignored; the static Companion field passes null.
         */
        public Companion(Ib.k_2 marker) {
            this();
        }

        /**
         * Static entry point that forwards to the instance's binarySearch.
         */
        public static final String findRule(Companion companion, g_2 rules, g_2[] labels, int labelIndex) {
            return companion.binarySearch(rules, labels, labelIndex);
        }

        // Rules are '\n'-separated lines; binary search compares the labels, joined by '.', against them
        private final String binarySearch(g_2 rules, g_2[] labels, int labelIndex) {
            int high = rules.K();
            int low = 0;

            while (low < high) {
                // Move back to the start of the rule containing the middle byte
                int mid;
                for (mid = (low + high) / 2; mid > -1 && rules.q(mid) != 10; mid--) {
                }
                // This is the byte after the newline found, or 0 when the backward scan ran past
                // the first byte.
                int ruleStart = mid + 1;
                int endOffset = 1;
                int ruleEnd;
                while (true) {
                    // The forward scan begins at ruleStart + 1 and stops only on a newline. So
                    // every rule, including the last, must be followed by one, and each rule is at
                    // least one byte long.
                    ruleEnd = ruleStart + endOffset;
                    if (rules.q(ruleEnd) == 10) {
                        break;
                    }
                    endOffset++;
                }
                int ruleLength = ruleEnd - ruleStart;

                // Compares labels from labelIndex onward byte by byte against the rule, with a dot
                // inserted between labels. For example, labels [example, com] at index 1 against
                // rule "com" match all three bytes and stop when the rule is used up.
                int currentLabel = labelIndex;
                boolean expectDot = false;
                int labelByteIndex = 0;
                int ruleByteIndex = 0;
                int compareResult;
                while (true) {
                    int labelByte;
                    if (expectDot) {
                        labelByte = 46;
                        expectDot = false;
                    } else {
                        labelByte = m_2.b(labels[currentLabel].q(labelByteIndex), 255);
                    }
                    compareResult = labelByte - m_2.b(rules.q(ruleStart + ruleByteIndex), 255);
                    if (compareResult != 0) {
                        break;
                    }
                    ruleByteIndex++;
                    labelByteIndex++;
                    if (ruleByteIndex == ruleLength) {
                        break;
                    }
                    if (labels[currentLabel].K() != labelByteIndex) {
                        continue;
                    }
                    if (currentLabel == labels.length - 1) {
                        break;
                    }
                    currentLabel++;
                    expectDot = true;
                    // Set to -1 so that after the dot is compared and the index incremented,
                    // comparison resumes at byte 0 of the next label.
                    labelByteIndex = -1;
                }

                // A positive difference means the labels sort after this rule, so the window moves
                // past the rule's newline. A negative difference means they sort before it, so
                // high drops to mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = ruleEnd + 1;
                        continue;
                    }
                    // When all compared bytes are equal, the leftover lengths decide. More label
                    // bytes left means the labels sort after the rule, fewer means before, and
                    // equal means an exact match. For example, labels "com" against rule "co"
                    // leave 1 label byte and 0 rule bytes, so low moves right.
                    int ruleBytesLeft = ruleLength - ruleByteIndex;
                    int labelBytesLeft = labels[currentLabel].K() - labelByteIndex;
                    for (int i = currentLabel + 1; i < labels.length; i++) {
                        labelBytesLeft += labels[i].K();
                    }
                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            // Returns the matched rule's bytes, from ruleStart up to ruleEnd, as a
                            // String.
                            return rules.N(ruleStart, ruleLength + ruleStart).M(e_2.b);
                        }
                        low = ruleEnd + 1;
                        continue;
                    }
                }
                high = mid;
            }

            return null;
        }

        /**
         * Instance-side access to the same shared instance that the static getInstance returns.
         */
        public final PublicSuffixDatabase getInstance() {
            return PublicSuffixDatabase.getInstance();
        }
    }
}
