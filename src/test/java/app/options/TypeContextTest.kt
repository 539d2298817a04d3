/*
 * Exercises TypeContext.INSTANCE_A, an object that gathers unrelated services: opening SQLite
 * helpers, CardView shadow padding, Crashlytics-tagged logging, scaled JSON numbers, report
 * encoder registration, reflection lookups and Kotlin type checks. Each test calls one of these
 * services directly. classType builds a minimal class descriptor whose type constructor points
 * back at it, then wraps it as a SimpleType for the type checks.
 */
package app.options

import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import builtins.BuiltInsLookup
import cardcompat.RoundedCardDrawable
import classes.AbstractClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.FunctionDescriptor
import descriptors.TypeParameterDescriptor
import holders.EmptyListHolder
import java.io.StringReader
import java.lang.reflect.Method
import jsonencoding.JsonEncoderBuilder
import json.JsonInput
import json.JsonParseException
import names.FqName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeAttributes
import types.TypeConstructor
import typemodel.TypeArgumentListMarker
import viewsupport.CardViewDelegate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TypeContextTest {
    private val context = TypeContext.INSTANCE_A
    private val app get() = RuntimeEnvironment.getApplication()

    private fun constructor(declaration: ClassifierDescriptor) = object : TypeConstructor {
        override fun getDeclarationDescriptor() = declaration
        override fun getParameters() = emptyList<TypeParameterDescriptor>()
        override fun getSupertypes() = emptyList<KotlinType>()
    }

    private fun classType(name: String, nullable: Boolean = false): SimpleType {
        val descriptor = object : AbstractClassDescriptor() {
            // Made inside the descriptor, so the constructor's declaration is the descriptor
            // itself.
            val constructor = constructor(this)
            override fun getTypeConstructor() = constructor
            override fun getFqName() = FqName(name)
            override fun getBuiltIns() = BuiltInsLookup()
            override fun isInline() = false
        }
        // The type has empty attributes and no type arguments; only nullability differs between
        // types made here.
        return SimpleType(TypeAttributes(EmptyListHolder()), descriptor.constructor, emptyList(), nullable)
    }

    @Test fun openHelperFactoryOpensTheConfiguredDatabase() {
        val helper = context.create(SupportSQLiteOpenHelper.Configuration.builder(app).name("islands.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // The table exists only if this callback ran when the database was first opened,
                // and the insert below relies on it.
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE rate (code TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
        assertEquals("islands.db", helper.databaseName)
        // Opening for writing creates the file under the app's database path.
        helper.writableDatabase.execSQL("INSERT INTO rate VALUES ('EUR')")
        assertTrue(app.getDatabasePath("islands.db").exists())
    }

    @Test fun cardRadiusSetsTheShadowPadding() {
        val card = CardView(app)
        val background = RoundedCardDrawable(Color.WHITE, 10f).apply { bounds = Rect(0, 0, 100, 100) }
        val delegate = CardViewDelegate(card, background)
        card.useCompatPadding = false
        context.setCardRadius(delegate, 4f)
        // Without compat padding, no room is reserved for the shadow.
        assertEquals(Rect(0, 0, 0, 0), delegate.shadowPadding)
        card.useCompatPadding = true
        card.preventCornerOverlap = false
        context.setCardRadius(delegate, 4f)
        // The padding is 4 px across and 1.5 × 4 = 6 px down.
        assertEquals(Rect(4, 6, 4, 6), delegate.shadowPadding)
        // The background is drawn inside that padding, starting 4 px from the left.
        assertEquals(4f, background.drawnBounds.left)
        card.preventCornerOverlap = true
        // (1 − cos 45°) × 10 ≈ 2.93 is added to each side, so 4 + 2.93 and 6 + 2.93 give 7 and 9.
        context.setCardRadius(delegate, 4f)
        assertEquals(Rect(7, 9, 7, 9), delegate.shadowPadding) // plus (1 - cos 45°) of the 10 px corner
    }

    @Test fun infoAndAboveAreLoggedLowerLevelsOnlyWhenEnabled() {
        context.logVerbose("verbose")
        context.logInfo("info")
        context.logError("error", IllegalStateException())
        // Verbose is not enabled for this tag, so only the info and error calls reach the log.
        assertEquals(listOf(Log.INFO, Log.ERROR), ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.type })
    }

    @Test fun parsedNumbersAreScaled() {
        // Numbers are multiplied by the scale: 1.5 × 2 = 3.
        assertEquals(3f, context.parse(JsonInput(StringReader("1.5")), 2f))
        // For an array only the first number is read: 2.5 × 2 = 5, and 7 is skipped.
        assertEquals(5f, context.parse(JsonInput(StringReader("[2.5, 7]")), 2f))
        try {
            // A string is not a number, so parse raises JsonParseException.
            context.parse(JsonInput(StringReader("\"wide\"")), 2f)
            throw AssertionError("no error")
        } catch (e: JsonParseException) {
        }
    }

    @Test fun encodersAreRegisteredForTheReportModels() {
        val builder = JsonEncoderBuilder()
        context.configureEncoders(builder)
        // Exactly these three model classes get an encoder, and no others.
        assertEquals(setOf(encoders.Report::class.java, reportmodels.ClientInfo::class.java, reportmodels.EventRecord::class.java),
            builder.encoders.keys)
    }

    @Test fun platformDependentMembersAreUnavailable() {
        fun member(annotations: List<String>) = object : FunctionDescriptor {
            override fun getAnnotations() = TypeContext.wrapList(annotations)
        }
        val owner = classType("a.B").constructor.declarationDescriptor as descriptors.ClassDescriptor
        // A PlatformDependent annotation makes a member unavailable, while a member without
        // annotations stays available.
        assertFalse(context.isFunctionAvailable(owner, member(listOf("kotlin.internal.PlatformDependent"))))
        assertTrue(context.isFunctionAvailable(owner, member(emptyList())))
        // Wrapping an empty list hands back the shared EMPTY_LIST.
        assertSame(TypeContext.EMPTY_LIST, TypeContext.wrapList(emptyList<Any>()))
    }

    @Test fun parameterNamesAreReadThroughReflection() {
        val accessors = TypeContext.reflectParameters(String::class.java.getMethod("length"))
        assertEquals(18, accessors.tag)
        assertEquals("getParameters", (accessors.first as Method).name)
        assertEquals(java.lang.reflect.Parameter::class.java, (accessors.second as Method).declaringClass)
        // A field has no getParameters to find, so first is null.
        assertNull(TypeContext.reflectParameters(String::class.java.getDeclaredField("value")).first)
    }


    @Test fun flexibleTypesAnswerWithTheirBounds() {
        val lower = classType("kotlin.Any")
        val upper = classType("kotlin.Any", nullable = true)
        val flexible = FlexibleType(lower, upper)
        assertSame(lower, context.lowerBoundIfFlexible(flexible))
        assertSame(upper, context.upperBoundIfFlexible(flexible))
        // A non-null lower bound with a nullable upper bound makes the nullability flexible; the
        // lower bound named kotlin.Any counts as the Any type.
        assertTrue(context.hasFlexibleNullability(flexible))
        assertTrue(context.isAnyType(lower))
    }

    @Test(expected = IllegalStateException::class)
    fun unknownArgumentListIsRefused() {
        // A marker that is no known argument-list kind cannot be sized.
        context.argumentListSize(object : TypeArgumentListMarker {})
    }
}
