/*
 * Supplies a value on demand, with two behaviours chosen by kind. Kind 0 reads the current player
 * state, the caption view model's track type and every caption track with its segments, and packs
 * them into a TimeRange whose first field is a hash of the tracks' content. Any other kind
 * delegates to ServiceProvider.O0 with the stored module and registry. The two Object fields are
 * cast differently in each branch, so the constructor arguments must match the kind passed.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import app.captions.CaptionSegment;
import app.captions.CaptionTrack;
import app.captions.TrackType;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.y1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

import we.TimeRange;

public final class CaptionsSnapshotProvider implements Function0 {
    /**
     * 0 selects the caption-key branch, and every other value selects the ServiceProvider branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CaptionsSnapshotProvider(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Key made of the player state, the track type and a hash over all caption tracks and their segments
                MutableState state = (MutableState) this.first;
                CaptionsViewModel captionsViewModel = (CaptionsViewModel) this.second;
                PlayerState playerState = (PlayerState) state.getValue();
                TrackType trackType = (TrackType) ((y1_2) captionsViewModel.trackTypeState).getValue();
                Iterable tracks = captionsViewModel.captionData.tracks;
                ArrayList trackKeys = new ArrayList(kotlin.collections.t_2.collectionSizeOrDefault(tracks, 10));
                Iterator iterator = tracks.iterator();
                while (iterator.hasNext()) {
                    CaptionTrack track = (CaptionTrack) iterator.next();
                    SnapshotStateList<CaptionSegment> segments = track.segments;
                    ArrayList segmentKeys = new ArrayList(kotlin.collections.t_2.collectionSizeOrDefault(segments, 10));
                    ListIterator<CaptionSegment> segmentIterator = segments.listIterator();
                    while (segmentIterator.hasNext()) {
                        CaptionSegment segment = segmentIterator.next();
                        // Each segment becomes one string of id, text, start and end joined by
                        // underscores. For example, id 3, text Hi, start 0 and end 1500 give
                        // 3_Hi_0_1500, so a change to any of those fields changes the list hash.
                        segmentKeys.add(segment.id + "_" + segment.text + "_" + segment.start + "_" + segment.end);
                    }
                    // A track contributes its segment-list hash plus its style, position and
                    // scale, so an edit to any of these also changes the outer hash.
                    trackKeys.add(kotlin.collections.s_2.listOf(new Object[]{Integer.valueOf(segmentKeys.hashCode()), track.style,
                            track.position, Float.valueOf(track.scale)}));
                }
                int hashCode = trackKeys.hashCode();
                return new TimeRange<>(hashCode, playerState, trackType);
            }
            default:
                return ServiceProvider.O0((UnityAdsModule) this.first, (ServicesRegistry) this.second);
        }
    }
}
