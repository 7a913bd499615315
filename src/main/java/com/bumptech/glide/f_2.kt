/*
 * Declares abstract edge, offset and margin geometry that subclasses must supply, plus a companion
 * of static helpers that share no state with instances. The helpers read clamped player settings,
 * box primitive classes, create a GlideModule by reflection, parse danmaku lines and hex colour
 * lists, parse frame and curve data through FrameBuilder, and do overflow-aware long arithmetic.
 * Drawable loading goes through o, which tries O first and then falls back to a plain resources
 * lookup; the companion flag c records that O hit a missing class, so later calls skip it. The
 * live helpers build a channel's playable Result and fill a Live's groups, fetching and parsing
 * content only when the recent source has none.
 */
package com.bumptech.glide

import app.event.ItemConsumer
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import animatable.FrameResult
import animatable.ScaledFrameResult
import cache.ObjectPool
import cache.ResourceCache
import check.Checks
import collector.GroupInserter
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.fongmi.android.tv.bean.Channel
import com.fongmi.android.tv.bean.Group
import com.fongmi.android.tv.bean.Keep
import com.fongmi.android.tv.bean.Live
import com.fongmi.android.tv.bean.Result
import com.fongmi.android.tv.utils.StreamMapper
import com.fongmi.android.tv.utils.UrlUtil
import composition.DecodeOptions
import curve.CurvePoints
import epg.EpgMatcher
import factory.ListFactory
import filter.FilterInput
import filter.FilterPredicate
import filter.FilterResult
import keyframe.CurvePair
import lazy.DefaultMarker
import lazy.LazyValue
import lazy.LazyValueImpl
import app.mapping.LiveCache
import app.player.ChannelLoader
import app.player.KeepFilter
import net.HttpClient
import parser.FrameBuilder
import parser.FrameMode
import parser.FrameOptions
import predicate.PredicateFactory
import reader.FrameSourceA
import reader.FrameSourceB
import reducer.ReduceOperator
import app.setting.SettingsStore
import source.CollectionSource
import subtitle.SubtitleCue
import text.Strings
import theme.ThemeContextWrapper
import time.TimeUnitInfo
import util.ScaleUtil

import java.io.BufferedInputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.regex.Pattern
import java.util.stream.Collectors

import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

import org.json.JSONArray
import org.json.JSONException

/**
 * Holds no instance state of its own; everything concrete lives in the companion, which works
 * without any subclass.
 */
abstract class f_2 {
    abstract fun getSheetEdge(): Int
    abstract fun isExpandingOutwards(xVelocity: Float): Boolean
    abstract fun isReleasedCloseToOriginEdge(releasedChild: View): Boolean
    abstract fun isSwipeSignificant(xVelocity: Float, yVelocity: Float): Boolean
    abstract fun getCoplanarSiblingAdjacentMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun calculateSlideOffset(left: Int): Float
    abstract fun shouldHide(child: View, velocity: Float): Boolean
    abstract fun updateCoplanarSiblingAdjacentMargin(params: ViewGroup.MarginLayoutParams, margin: Int)
    abstract fun updateCoplanarSiblingLayoutParams(params: ViewGroup.MarginLayoutParams, sheetLeft: Int, sheetRight: Int)
    abstract fun calculateInnerMargin(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getExpandedOffset(): Int
    abstract fun getHiddenOffset(): Int
    abstract fun getMaxViewDragRange(): Int
    abstract fun getMinViewDragRange(): Int
    abstract fun getOuterEdge(child: View): Int
    abstract fun getParentInnerEdge(parent: CoordinatorLayout): Int

    companion object {
        /**
         * Volatile, so a value published by one thread is visible to others without locking.
         */
        @Volatile @JvmField var a: ResourceCache? = null
        @Volatile @JvmField var b: ObjectPool? = null
        /**
         * Starts true and is only ever cleared, by o after O throws NoClassDefFoundError; once it
         * is false, o skips O for the rest of the process and uses the resources lookup.
         */
        @Volatile @JvmField var c = true
        @JvmField var d: Field? = null
        @JvmField var e = false
        @JvmField var f: Class<*>? = null
        @JvmField var g = false
        @JvmField var h: Field? = null
        @JvmField var i_2 = false
        @JvmField var j_2: Field? = null
        @JvmField var k = false

        /**
         * Returns the Java class unchanged, so Int::class gives the primitive int class; use t
         * when a boxed type is needed.
         */
        @JvmStatic
        fun s(kClass: KClass<*>): Class<*> = kClass.java

        /**
         * Maps each of the nine primitive class names to its boxed class, with void going to Void;
         * Int::class gives java.lang.Integer, while String::class is returned unchanged.
         */
        @JvmStatic
        fun t(kClass: KClass<*>): Class<*> = kClass.java.let { type ->
            if (type.isPrimitive) when (type.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.java
                else -> type
            } else type
        }

        /**
         * An unset value reads 0, and any stored value outside 0..3 is clamped, so 7 becomes 3.
         */
        @JvmStatic
        fun getDv7Mode(): Int = SettingsStore.getInt(0, "dv7_mode").coerceIn(0, 3)

        /**
         * Alpha is scaled to 0..1 with three decimals in the US locale, so the decimal point stays
         * a dot; 0x80FF0000 gives rgba(255,0,0,0.502).
         */
        @JvmStatic
        fun g0(color: Int): String = String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)

        /**
         * The fallback 0 lies below the range, so an unset buffer reads as 1, and values above 10
         * read as 10.
         */
        @JvmStatic
        fun getBuffer(): Int = SettingsStore.getInt(0, "buffer").coerceIn(1, 10)

        /**
         * Defaults to 1 and is held to 1..5.
         */
        @JvmStatic
        fun getPreloadThread(): Int = SettingsStore.getInt(1, "preload_thread").coerceIn(1, 5)

        /**
         * Both branches reset input and walk every CollectionSource below root through
         * h_2.descendants; they differ only in the flag given to FilterPredicate, 0 when strict
         * and 1 otherwise. The collected collection is cast to FilterResult, and input is reset
         * again, so the caller gets it back in its reset state.
         */
        @JvmStatic
        fun e(input: FilterInput, root: CollectionSource): FilterResult { val stream = if (input.isStrict()) { input.reset(); h_2.descendants(root, CollectionSource::class.java).filter(FilterPredicate(input, root, 0)) } else { input.reset(); h_2.descendants(root, CollectionSource::class.java).filter(FilterPredicate(input, root, 1)) }; val result = stream.collect(Collectors.toCollection(ListFactory(12))) as FilterResult; input.reset(); return result }

        /**
         * Each EPG XML entry is mapped through EpgMatcher and the results are folded by
         * ReduceOperator starting from false, so a Live with no entries returns false.
         */
        @JvmStatic
        fun matchesEpg(live: Live): Boolean = live.getEpgXml().stream().map(EpgMatcher(live, 8)).reduce(false, ReduceOperator(6))

        // Reads up to 512 bytes as UTF-8, skipping a leading byte order mark.
        @JvmStatic
        fun b0(stream: BufferedInputStream): String { val limit = 512; val buf = ByteArray(limit); var len = 0; while (len < limit) { val n = stream.read(buf, len, limit - len); if (n == -1) break; len += n }; var skip = 0; if (len >= 3 && (buf[0].toInt() and 0xFF) == 0xEF && (buf[1].toInt() and 0xFF) == 0xBB && (buf[2].toInt() and 0xFF) == 0xBF) skip = 3; return String(buf, skip, len - skip, StandardCharsets.UTF_8) }

        /**
         * A missing class becomes IllegalArgumentException. Any reflective failure of the
         * no-argument constructor goes to f0, which always throws, so its RuntimeException is what
         * the caller sees. An instance that is not an OkHttpGlideModule is rejected with a
         * RuntimeException naming the instance.
         */
        @JvmStatic
        fun X(className: String): OkHttpGlideModule { val moduleClass = try { Class.forName(className) } catch (e: ClassNotFoundException) { throw IllegalArgumentException("Unable to find GlideModule implementation", e) }; val module = try { moduleClass.getDeclaredConstructor().newInstance() } catch (e: InstantiationException) { f0(moduleClass, e); throw NullPointerException() } catch (e: IllegalAccessException) { f0(moduleClass, e); throw NullPointerException() } catch (e: NoSuchMethodException) { f0(moduleClass, e); throw NullPointerException() } catch (e: InvocationTargetException) { f0(moduleClass, e); throw NullPointerException() }; if (module !is OkHttpGlideModule) { throw RuntimeException(Strings.concat(module, "Expected instanceof GlideModule, but found: ")) }; return module }

        /**
         * Never returns normally; it wraps the reflective cause and puts the class in the message.
         */
        @JvmStatic
        fun f0(moduleClass: Class<*>, e: ReflectiveOperationException) { throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e) }

        /**
         * Reads a comma-separated line whose first four fields are seconds, mode, size and colour.
         * s1 serves as the text for plain modes and as a JSON array for mode 7. Returns null on
         * fewer than four fields, any unparsable number, an unknown mode, or a mode 7 entry
         * without usable text.
         */
        @JvmStatic
        fun parseDanmaku(s: String, s1: String?): SubtitleCue? {
            // Pattern.split drops trailing empty fields, so a line ending in commas can have fewer
            // than nine parts even when a ninth field was written empty.
            val parts = Pattern.compile(",").split(s)
            var type = 4
            if (parts.size >= 4) {
                val seconds: Float
                val mode: Int
                val size: Int
                val color: Long
                try {
                    seconds = parts[0].toFloat()
                    mode = parts[1].toInt()
                    size = parts[2].toInt()
                    color = parts[3].toLong()
                } catch (e: NumberFormatException) {
                    return null
                }
                val timeMs = (seconds * 1000.0f).toLong()
                // Only the low 24 bits of the colour are kept and alpha is forced opaque; 16711680
                // gives 0xFFFF0000, and a value above 0xFFFFFF loses its upper bits.
                val argb = (color and 0xffffffL).toInt() or -0x1000000
                var textSize = 0.0f
                // Sizes of 18 or less map to 12 and sizes of 36 or more map to 18; anything
                // between leaves 0.
                val defaultTextSize = if (size <= 18) 12.0f else if (size >= 36) 18.0f else 0.0f
                if (mode == 7) {
                    try {
                        // Index 0 and 1 hold the position, 3 the duration in seconds, 4 the font
                        // size and 6 the text; indexes 2 and 5 are not read.
                        val array = JSONArray(s1)
                        if (array.length() >= 7) {
                            val text = array.optString(6, "")
                            if (text.isNotEmpty()) {
                                // Positions are divided by 672 and 438; the fallbacks 336 and 219
                                // are half of those, so a missing coordinate lands at 0.5.
                                val x = (array.optDouble(0, 336.0) / 672.0).toFloat()
                                val y = (array.optDouble(1, 219.0) / 438.0).toFloat()
                                val duration = array.optDouble(3, 0.0)
                                // A zero, negative or missing duration becomes 0 ms; 2.5 becomes
                                // 2500.
                                val durationMs = if (duration > 0.0) (duration * 1000.0).toLong() else 0L
                                val fontSize = array.optDouble(4, 0.0)
                                // A positive font size overrides the line's size, but one strictly
                                // between 18 and 36 leaves textSize at 0 instead of falling back
                                // to the default.
                                if (fontSize > 0.0) {
                                    val sizeValue = fontSize.toInt()
                                    if (sizeValue <= 18) {
                                        textSize = 12.0f
                                    } else if (sizeValue >= 36) {
                                        textSize = 18.0f
                                    }
                                } else {
                                    textSize = defaultTextSize
                                }
                                return SubtitleCue(text, timeMs, x, y, argb, textSize, durationMs)
                            }
                        }
                    } catch (e: JSONException) {
                        // invalid positioned entry: no cue
                    }
                } else {
                    // Modes 1 to 3 collapse to type 1, mode 4 keeps the initial 4, and modes 5 and
                    // 6 pass through; any other mode gives -1 and so null. For example,
                    // "12.5,1,25,16711680" yields a cue at 12500 ms with type 1, colour 0xFFFF0000
                    // and text size 0.
                    type = when (mode) {
                        1, 2, 3 -> 1
                        4 -> type
                        5 -> 5
                        6 -> 6
                        else -> -1
                    }
                    if (type >= 0) {
                        val cue = SubtitleCue(s1, timeMs, type, argb, defaultTextSize)
                        // An optional ninth field holds colon-separated colours. parseColors returns null
                        // unless at least two of them parse.
                        if (parts.size >= 9 && parts[8].isNotEmpty()) {
                            cue.colors = parseColors(Pattern.compile(":").split(parts[8]))
                        }
                        return cue
                    }
                }
            }
            // Reached for short lines, unknown modes, and every mode 7 entry that did not produce
            // a cue.
            return null
        }

        /**
         * Q, W and Z each parse a list with FrameBuilder and wrap it with a fixed tag: Q uses
         * scale 1 and FrameMode.PLAIN, with tag 0.
         */
        @JvmStatic
        fun Q(frameSource: FrameSourceA, options: DecodeOptions): FrameResult = FrameResult(FrameBuilder.parse(frameSource, options, 1.0f, FrameMode.PLAIN, false), 0)

        /**
         * Same as Q, but for FrameSourceB with FrameMode.TYPE_TWO and tag 2.
         */
        @JvmStatic
        fun W(frameSource: FrameSourceB, options: DecodeOptions): FrameResult = FrameResult(FrameBuilder.parse(frameSource, options, 1.0f, FrameMode.TYPE_TWO, false), 2)

        /**
         * Uses the factor from ScaleUtil.scale(), FrameMode.TYPE_THREE, a true final flag and tag
         * 3.
         */
        @JvmStatic
        fun Z(frameSource: FrameSourceA, options: DecodeOptions): FrameResult = FrameResult(FrameBuilder.parse(frameSource, options, ScaleUtil.scale(), FrameMode.TYPE_THREE, true), 3)

        /**
         * Applies ScaleUtil.scale() only when z is true and 1 otherwise; the result is a
         * ScaledFrameResult tagged 0.
         */
        @JvmStatic
        fun R(frameSource: FrameSourceB, options: DecodeOptions, z: Boolean): ScaledFrameResult = ScaledFrameResult(FrameBuilder.parse(frameSource, options, if (z) ScaleUtil.scale() else 1.0f, FrameMode.SCALED, false), 0)

        // Merges the positions of both ends of each pair so they can be interpolated.
        @JvmStatic
        fun S(frameSource: FrameSourceA, options: DecodeOptions, a: Int): FrameResult { val frameOptions = FrameOptions(); frameOptions.value = a; val list = FrameBuilder.parse(frameSource, options, 1.0f, frameOptions, false); for (index in list.indices) { var pair = list[index] as CurvePair; val startPoints = pair.first as CurvePoints?; val endPoints = pair.second as CurvePoints?; if (startPoints != null && endPoints != null && startPoints.positions.size != endPoints.positions.size) { val total = startPoints.positions.size + endPoints.positions.size; val merged = FloatArray(total); System.arraycopy(startPoints.positions, 0, merged, 0, startPoints.positions.size); System.arraycopy(endPoints.positions, 0, merged, startPoints.positions.size, endPoints.positions.size); merged.sort(); var last = Float.NaN; var count = 0; for (pos in 0 until total) { val value = merged[pos]; if (value != last) { merged[count] = value; count++; last = merged[pos] } }; val unique = merged.copyOfRange(0, count); pair = CurvePair(startPoints.withPositions(unique), endPoints.withPositions(unique)) }; list[index] = pair }; return FrameResult(list, 1) }

        /**
         * Missing entries become "", which parseColor rejects, so they are dropped.
         */
        @JvmStatic
        fun parseColors(array: JSONArray?): IntArray? { if (array == null || array.length() < 2) return null; val pa = Array(array.length()) { idx -> array.optString(idx, "") }; return parseColors(pa) }

        /**
         * parseColor always sets full alpha on a parsed colour, so 0 here only marks an entry that failed.
         * For example, ["#FF0000", "bad", "00FF00"] gives [0xFFFF0000, 0xFF00FF00].
         */
        @JvmStatic
        fun parseColors(values: Array<out String?>?): IntArray? { if (values == null || values.size < 2) return null; val colors = IntArray(values.size); var count = 0; for (s in values) { val color = parseColor(0, s); if (color != 0) colors[count++] = color }; return if (count < 2) null else colors.copyOf(count) }

        /**
         * Trims spaces and control characters, drops one leading '#', and accepts only exactly six
         * hex digits, with alpha forced to FF. " #00ff00 " gives 0xFF00FF00, while "#FFF" or an
         * eight-digit value returns defaultColor.
         */
        @JvmStatic
        fun parseColor(defaultColor: Int, s: String?): Int { if (s == null || s.isEmpty()) return defaultColor; var hex = s.trim { it <= ' ' }; if (hex.startsWith("#")) hex = hex.substring(1); if (hex.length != 6) return defaultColor; return try { (hex.toInt(16) or -0x1000000) } catch (e: NumberFormatException) { defaultColor } }

        /**
         * mutate() stops the alpha change from reaching other drawables that share this state.
         * With getControllerAlpha() in 0..90 the alpha ranges from 255 down to 26, and the default 80
         * gives 51.
         */
        @JvmStatic
        fun applyControllerAlpha(view: View) { val background = view.background ?: return; background.mutate().setAlpha(Math.round(2.55f * (100 - getControllerAlpha()))) }

        /**
         * Defaults to 80 and is held to 0..90, so applyControllerAlpha never makes the background
         * fully transparent.
         */
        @JvmStatic
        fun getControllerAlpha(): Int = SettingsStore.getInt(80, "controller_alpha").coerceIn(0, 90)

        /**
         * Both boolean settings read false when nothing has been stored.
         */
        @JvmStatic
        fun isTunnel(): Boolean = SettingsStore.getBoolean("tunnel", false)

        @JvmStatic
        fun isCaption(): Boolean = SettingsStore.getBoolean("caption", false)

        /**
         * Defaults to 3.0 and is clamped to 2.0..5.0.
         */
        @JvmStatic
        fun getSpeed(): Float = SettingsStore.getFloat("speed", 3.0f).coerceIn(2.0f, 5.0f)

        /**
         * Unlike the other numeric settings, this value is not clamped, so callers get whatever
         * was stored, or 0 when unset.
         */
        @JvmStatic
        fun getRender(): Int = SettingsStore.getInt(0, "render")

        /**
         * Defaults to 128 and is clamped to 32..512; the preload seconds below default to 120
         * within 10..300.
         */
        @JvmStatic
        fun getPreloadCapacity(): Int = SettingsStore.getInt(128, "preload_capacity").coerceIn(32, 512)

        @JvmStatic
        fun getPreloadSeconds(): Int = SettingsStore.getInt(120, "preload_seconds").coerceIn(10, 300)

        /**
         * The returned LazyValueImpl holds the initializer and starts with the shared
         * DefaultMarker instance as its stored value rather than null.
         */
        @JvmStatic
        fun N(initializer: Function0<*>): LazyValue { val marker = DefaultMarker.instance; val impl = LazyValueImpl(); impl.initializer = initializer; impl.storedValue = marker; return impl }

        /**
         * Sizes are summed as a Long, so an overflow is caught by Checks.checkArgument before the
         * narrowed size is used. Arrays are then copied in argument order: [1,2] and [3] give
         * [1,2,3], and no arguments give an empty array.
         */
        @JvmStatic
        fun f(vararg arrays: LongArray): LongArray { var total = 0L; for (arr in arrays) total += arr.size.toLong(); val size = total.toInt(); Checks.checkArgument("the total number of elements (%s) in the arrays must fit in an int", total, total == size.toLong()); val result = LongArray(size); var o = 0; for (arr in arrays) { System.arraycopy(arr, 0, result, o, arr.size); o += arr.size }; return result }

        /**
         * Swaps each bit selected by mask with the bit shift places above it; with x 0b10, mask
         * 0b01 and shift 1, swapped is 0b01 and the result is 0b01.
         */
        @JvmStatic
        fun b(x: Long, mask: Long, shift: Int): Long { val swapped = mask and (x ushr shift xor x); return x xor (swapped xor (swapped shl shift)) }

        /**
         * Multiplies with saturation. The leading-zero total over a, ~a, b and ~b bounds the
         * product's width: above 65 the plain product fits, and below 64 it saturates. The
         * fallback is Long.MAX_VALUE when the signs match and Long.MIN_VALUE when they differ, by
         * adding the sign bit of a xor b. Otherwise, unless a is negative with b equal to
         * Long.MIN_VALUE, the product is kept only if dividing it by a gives back b. For example,
         * d0(Long.MAX_VALUE, 2) totals 63 and returns Long.MAX_VALUE.
         */
        @JvmStatic
        fun d0(a: Long, b: Long): Long { val zeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) + java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv()); if (zeros > 65) { return a * b; }; var result = Long.MAX_VALUE + ((a xor b) ushr 63); if (((if (a < 0L) 1 else 0) and (if (b == Long.MIN_VALUE) 1 else 0) or (if (zeros < 64) 1 else 0)) == 0) { val product = a * b; if (a == 0L || product / a == b) { result = product; } }; return result }

        /**
         * As signed bytes, UTF-8 continuation bytes 0x80..0xBF are -128..-65, so this is true for
         * every byte that is not a continuation byte.
         */
        @JvmStatic
        fun J(b: Byte): Boolean { return b > -65 }

        /**
         * Divides with a RoundingMode. An exact quotient returns at once. Otherwise signFactor is
         * 1 when p and q share a sign and -1 when they differ, and it is added to the truncated
         * quotient when the mode rounds away from it. Half modes compare the remainder with the
         * rest of the divisor: h(7, 2, HALF_UP) and HALF_EVEN give 4, HALF_DOWN gives 3, and h(-7,
         * 2, FLOOR) gives -4.
         */
        @JvmStatic
        fun h(p: Long, q: Long, mode: RoundingMode): Long { val quotient = p / q; val remainder = p - q * quotient; if (remainder == 0L) { return quotient }; val signFactor = (p xor q).shr(63).or(1); when (mode) { RoundingMode.UNNECESSARY -> { g_2.c(remainder == 0L); return quotient }; RoundingMode.DOWN -> { return quotient }; RoundingMode.FLOOR -> { if (signFactor >= 0) { return quotient } }; RoundingMode.UP -> {}; RoundingMode.CEILING -> { if (signFactor <= 0) { return quotient } }; RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> { val absRemainder = Math.abs(remainder); val cmpRemainderToHalfDivisor = absRemainder - (Math.abs(q) - absRemainder); if (cmpRemainderToHalfDivisor == 0L) { if (mode != RoundingMode.HALF_UP && (mode != RoundingMode.HALF_EVEN || (quotient and 1L) == 0L)) { return quotient } } else if (cmpRemainderToHalfDivisor < 0L) { return quotient } }; else -> { throw AssertionError() } }; return quotient + signFactor }

        // Binary GCD on the odd parts of both values.
        @JvmStatic
        fun i(a: Long, b: Long): Long {
            g_2.b(a, "a")
            g_2.b(b, "b")
            // A zero operand returns the other one, so i(0, 0) is 0.
            if (a == 0L) {
                return b
            }
            if (b == 0L) {
                return a
            }
            // The trailing-zero counts strip the powers of two; the smaller count is restored at
            // the end as the shared factor.
            val lz1 = java.lang.Long.numberOfTrailingZeros(a)
            var oddA = a shr lz1
            val lz2 = java.lang.Long.numberOfTrailingZeros(b)
            var oddB = b shr lz2
            // Each round keeps the smaller odd value in oddB and puts the absolute difference,
            // made odd again, in oddA until both are equal. For i(12, 18), oddA 3 and oddB 9 give
            // delta -6, so oddB becomes 3 and oddA becomes 6 shifted right once, which is 3. The
            // loop stops, and 3 shifted left by min(2, 1) returns 6.
            while (oddA != oddB) {
                val delta = oddA - oddB
                // Without branching, minOrZero is delta when delta is negative and 0 otherwise, so
                // absDelta is |delta| and adding minOrZero lowers oddB to the smaller value.
                val minOrZero = delta shr 63 and delta
                val absDelta = delta - minOrZero - minOrZero
                oddB += minOrZero
                oddA = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }
            return oddA shl Math.min(lz1, lz2)
        }

        @JvmStatic
        fun g(duration: Long, sourceUnit: TimeUnitInfo, targetUnit: TimeUnitInfo): Long { return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit) }

        /**
         * context1 supplies the drawable, and context is only compared by package name when O
         * throws IllegalStateException. The order is O while c holds, then context1.getDrawable
         * for that foreign-package case, then a plain Resources lookup. An IllegalStateException
         * raised when both share a package is rethrown rather than swallowed.
         */
        @JvmStatic
        fun o(context: Context, context1: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (c) return O(context1, resId, theme)
            } catch (noclassError: NoClassDefFoundError) {
                // Clearing c makes every later call skip O; this call continues to the resources
                // lookup.
                c = false
            } catch (e: IllegalStateException) {
                if (context.packageName == context1.packageName) throw e
                return context1.getDrawable(resId)
            } catch (e: Resources.NotFoundException) {
                // fall back to the plain resources lookup below
            }
            // A null theme falls back to context1's own theme.
            val t = theme ?: context1.theme
            val r = context1.resources
            return r.getDrawable(resId, t)
        }

        /**
         * A non-null theme is applied through ThemeContextWrapper together with that theme's
         * resources configuration, so h_2 resolves the drawable against it; with null, the
         * original context is used.
         */
        @JvmStatic
        fun O(context: Context, resId: Int, theme: Resources.Theme?): Drawable? { var themedContext = context; if (theme != null) { val wrapper = ThemeContextWrapper(context); wrapper.overrideTheme = theme; wrapper.applyConfiguration(theme.resources.configuration); themedContext = wrapper }; return h_2.getDrawable(resId, themedContext) }

        /**
         * Every loader item is passed to ItemConsumer first, and then the channel's Result gets
         * its URL from ChannelLoader.resolveUrl. A non-RTSP result with no format is marked as HLS
         * with application/x-mpegURL, while RTSP results keep an empty format.
         */
        @JvmStatic
        fun resolveResult(channel: Channel): Result { val items = ChannelLoader.instance.items; if (items != null) items.forEach(ItemConsumer(3)); val result = channel.result(); result.setUrl(ChannelLoader.instance.resolveUrl(result)); if (!channel.isRtsp() && TextUtils.isEmpty(result.getFormat())) result.setFormat("application/x-mpegURL"); return result }

        /**
         * Fetching happens only when the recent source has no groups yet, so repeated calls reuse
         * what is already loaded.
         */
        @JvmStatic
        fun loadGroups(live: Live) {
            val recent = live.recent()
            if (recent.getGroups().isEmpty()) {
                // A non-empty api sends the URL to the source's spider; otherwise the URL is
                // converted by UrlUtil and fetched over HTTP with the source's headers.
                val content = if (!recent.getApi().isEmpty()) recent.spider().liveContent(recent.getUrl()) else HttpClient.getString(UrlUtil.convert(recent.getUrl()), recent.getHeaders())
                // Only text that parses as a JSON array counts as JSON; empty content or a JSON
                // object goes to LiveCache.parseContent.
                val isJson = !TextUtils.isEmpty(content) && try { JSONArray(content); true } catch (e: Exception) { false }
                if (isJson) {
                    recent.getGroups().addAll(Group.arrayFrom(content))
                    LiveCache.onGroupsLoaded(recent)
                } else {
                    LiveCache.parseContent(recent, content)
                }
            }
            live.getGroups().removeIf(PredicateFactory(16))
            // Nothing is inserted into an empty group list, nor when the first group already
            // reports isKeep.
            if (!live.getGroups().isEmpty() && live.getGroups()[0].isKeep().not()) {
                // raw string resource id
                live.getGroups().add(0, Group.create(2131951899))
                val groups = live.getGroups()
                // Keys come from each stored Keep entry through StreamMapper. Items from the
                // matching groups are flattened, kept only when KeepFilter accepts them against
                // those keys, and handed to GroupInserter together with the live group list.
                val keys = Keep.getLive().stream().map(StreamMapper(23)).collect(Collectors.toSet())
                groups.stream().filter(PredicateFactory(18)).flatMap(StreamMapper(24)).filter(KeepFilter(keys, 12)).forEach(GroupInserter(groups, 3))
            }
        }
    }
}
