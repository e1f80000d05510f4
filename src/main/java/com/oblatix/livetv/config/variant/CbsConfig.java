/*
 * Single-stream variant: one 1280x720 stream under the suggested-source key, with multiple sources
 * turned off and hardware decoding turned on.
 */
package com.oblatix.livetv.config.variant;

import com.oblatix.livetv.ads.RemoteConfig;
import com.oblatix.livetv.config.BaseConfig;
import com.oblatix.livetv.modules.TvChannel;

import java.util.HashMap;
import java.util.Map;

public final class CbsConfig extends BaseConfig {

    @Override
    public final Map<String, TvChannel> getStreams() {
        // A new map is built on every call, so a caller can change it without affecting later
        // calls.
        Map<String, TvChannel> streams = new HashMap<>();
        streams.put(RemoteConfig.sourceSuggestKey,
                new TvChannel("http://www.cbsnews.com/common/video/dai_prod.m3u8", 1280, 720));
        return streams;
    }

    @Override
    public final Map<String, Object> getParams() {
        // Starts from the stream-key-to-url map and then adds the two flags; a flag would
        // overwrite a stream entry that shares its key.
        Map<String, Object> params = super.getParams();
        params.put(RemoteConfig.multiSourcesKey, false);
        params.put(RemoteConfig.hardwareDecodeKey, true);
        return params;
    }

    @Override
    public final String getName() {
        return "cbs";
    }

}
