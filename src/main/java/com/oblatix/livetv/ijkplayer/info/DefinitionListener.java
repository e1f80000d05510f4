/*
 * Callback that receives the channel a user picked in the definition chooser.
 */
package com.oblatix.livetv.ijkplayer.info;

import com.oblatix.livetv.modules.TvChannel;

// Definition\分辨率选择接口
public interface DefinitionListener {
    void onSelected(TvChannel channel);
}
