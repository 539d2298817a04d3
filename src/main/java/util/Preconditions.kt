package util

import java.lang.reflect.Type
import com.squareup.moshi.Types

/** The generic type helper the JSON adapters call under this name. */
object Preconditions {
    /** The type raw<typeArguments...>, e.g. Map<String, String>. */
    @JvmStatic
    fun newParameterizedType(raw: Type, vararg typeArguments: Type): Type =
        Types.newParameterizedType(raw, *typeArguments)
}
