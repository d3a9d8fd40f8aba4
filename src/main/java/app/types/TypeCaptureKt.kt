/*
 * Builds a captured form of a type by replacing each non-invariant argument with a
 * NewCapturedType. captureType returns null when the argument count differs from the parameter
 * count or every argument is INVARIANT. captureArguments works in two passes: the captured types
 * are created first, then a substitutor built from the full new argument list supplies their
 * supertypes, which are set on them afterwards.
 */
package app.types

import Uc.B0_2
import Uc.M0_2
import Uc.N0_2
import Uc.V_2
import Uc.d0_2
import Uc.w0_2
import Vc.f_2
import Yc.b_2
import Zc.d_2

fun captureType(type: d0_2, status: b_2): d0_2? {
    val newArguments = captureArguments(type, status)
    if (newArguments != null) {
        return buildCapturedType(type, newArguments)
    }
    return null
}

private fun captureArguments(type: M0_2, status: b_2): List<B0_2>? {
    if (type.U0().size != type.W0().parameters.size) {
        return null
    }

    val typeArguments = type.U0()

    if (typeArguments.all { it.b() == N0_2.INVARIANT }) return null

    // Every projected argument is replaced by a captured type
    val newArguments = typeArguments.zip(type.W0().parameters)
        .map { (typeArgument, typeParameter) ->
            if (typeArgument.b() != N0_2.INVARIANT) {
                // Only an IN_VARIANCE argument whose c() is false gets a lower type, and all
                // others get null.
                val lowerType = if (typeArgument.c() || typeArgument.b() != N0_2.IN_VARIANCE) {
                    null
                } else {
                    typeArgument.a().Z0()
                }

                val capturedType = NewCapturedType(status, lowerType, typeArgument, typeParameter)
                d_2.d(capturedType)
            } else {
                typeArgument
            }
        }

    val substitutor = w0_2.c.b(type.W0(), newArguments).c()

    // Supertypes of each captured type: the substituted upper bounds of its parameter,
    // plus the projected type for out-projections
    for (index in typeArguments.indices) {
        val typeArgument = typeArguments[index]
        val newArgument = newArguments[index]

        // At these indices newArguments holds the original argument, so the NewCapturedType cast
        // below would fail.
        if (typeArgument.b() == N0_2.INVARIANT) continue

        val bounds = type.W0().parameters[index].upperBounds.map {
            f_2.a_2.a.a(substitutor.o(it, N0_2.INVARIANT).Z0())
        }
        val supertypes = bounds.toMutableList()

        // An OUT_VARIANCE argument adds its own projected type to the parameter's substituted
        // bounds.
        if (!typeArgument.c() && typeArgument.b() == N0_2.OUT_VARIANCE) {
            supertypes.add(f_2.a_2.a.a(typeArgument.a().Z0()))
        }

        val capturedType = newArgument.a() as NewCapturedType

        // will mutate capturedType
        capturedType.W0().j(supertypes)

    }

    return newArguments
}

private fun buildCapturedType(type: M0_2, newArguments: List<B0_2>): d0_2 =
    V_2.m(type.V0(), type.W0(), newArguments, type.X0())
