/*
 * Holds a mutable list of PlayerOption entries; callers add to requests directly, since the list
 * is public.
 */
package com.oblatix.livetv.ijkplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Option requests kept with the controller. The platform MediaPlayer takes no engine options, so
 * nothing applies them.
 */
public final class PlayerOptions {
    public final List<PlayerOption> requests = new ArrayList<>();
}
