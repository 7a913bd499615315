// Stand-in for Lottie's keyframe-list parser: reads "k" (a static value or keyframes with "s"/"e") into CurvePairs.
package parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import composition.DecodeOptions;
import keyframe.CurvePair;
import reader.FrameSourceA;

public class FrameBuilder {
    public static List parse(FrameSourceA reader, DecodeOptions options, float scale, FrameMode mode, boolean multiDimensional) {
        ArrayList<Object> list = new ArrayList<>();
        Object k = reader.json.opt("k");
        if (k instanceof JSONArray && ((JSONArray) k).opt(0) instanceof JSONObject) {
            JSONArray a = (JSONArray) k;
            for (int i = 0; i < a.length(); i++) {
                JSONObject f = a.optJSONObject(i);
                // A keyframe without "e" keeps a null end here, while Lottie takes the next
                // keyframe's start value.
                list.add(new CurvePair(mode.value(f.opt("s"), scale), mode.value(f.opt("e"), scale)));
            }
        } else {
            Object v = mode.value(k, scale);
            list.add(new CurvePair(v, v));
        }
        return list;
    }
}
