// Stand-in for the media3 MediaControllerImplBase.
package app.tv.dispatch;

import android.os.Bundle;

import collect.ArrayImmutableList;
import collect.ImmutableList;
import collect.ListBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ControllerImpl {
    public final SessionController controller;
    public boolean connected;
    public ArrayImmutableList buttonPreferences = ImmutableList.builder().build(), customLayout = buttonPreferences;
    public Bundle sessionExtras = Bundle.EMPTY;
    public List buttonSource = buttonPreferences;
    public Set sessionCommands = new HashSet(), playerCommands = new HashSet(), availableCommands = new HashSet();

    public ControllerImpl(SessionController controller) {
        this.controller = controller;
    }

    public boolean isConnected() {
        return connected;
    }

    public Set getIntersectedCommands() {
        Set s = new HashSet(playerCommands);
        s.retainAll(availableCommands);
        return s;
    }

    /** Keeps buttons with an available command that the extras do not map to false. */
    public static ArrayImmutableList resolveButtonPreferences(List buttons, Set session, Set player, Set available, Bundle extras) {
        ListBuilder b = ImmutableList.builder();
        for (Object o : buttons) if ((session.contains(o) || player.contains(o) && available.contains(o)) && extras.getBoolean(String.valueOf(o), true)) b.add(o);
        return b.build();
    }

    public static ArrayImmutableList resolveCustomLayout(ArrayImmutableList preferences, Set session, Bundle extras, Set player, Set available, Set intersected) {
        ListBuilder b = ImmutableList.builder();
        for (Object o : preferences) if (session.contains(o) || intersected.contains(o)) b.add(o);
        return b.build();
    }
}
