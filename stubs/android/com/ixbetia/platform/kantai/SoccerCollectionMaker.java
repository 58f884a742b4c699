/*
 * Stand-in for the soccer collection maker of the maker's native collection library ("kantai"),
 * which can't be had. The native maker renders a template (title cards, captions, figures, music)
 * around the clips. The plain maker that CollectionMakerFactory returns writes the one output file
 * from the clips of the params' sub-videos, in their order, by joining the clip files' bytes
 * (ClipJoiner; there is no codec on the JVM). Everything else the params carry (teams, scores,
 * each clip's caption, figures, players, music) stays in the params, unrendered. Progress goes to
 * the listener in percent, 100 once the file is complete. A make returns false, and leaves no
 * output file, when the params have no clip, a clip file is missing, the result path is empty, the
 * copy fails, or cancel() is called while it runs.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SoccerCollectionMaker {
    public abstract boolean makeTeamCollection(SoccerTeamTemplateParams params, CollectionTemplateConfig templateConfig,
            String resultPath);

    public abstract boolean makeTeamPracticeCollection(SoccerTeamPracticeTemplateParams params,
            CollectionTemplateConfig templateConfig, String resultPath);

    public abstract boolean makePlayerCollection(SoccerPlayerTemplateParams params, CollectionTemplateConfig templateConfig,
            String resultPath);

    public abstract boolean makePlayerPracticeCollection(SoccerPlayerPracticeTemplateParams params,
            CollectionTemplateConfig templateConfig, String resultPath);

    public abstract boolean makeManualGameCollection(SoccerManualGameTemplateParams params,
            CollectionTemplateConfig templateConfig, String resultPath);

    /** Stops the make in progress, which then returns false. */
    public abstract void cancel();

    static final class PlainMaker extends SoccerCollectionMaker {
        private final CollectionMakerContext context;
        private final CollectionVideoComposer composer;
        private final VideoUtils videoUtils;
        private final ImageCanvas imageCanvas;
        private final CollectionMakerProgressListener listener;
        private final AtomicBoolean cancelled = new AtomicBoolean(false);

        PlainMaker(CollectionMakerContext context, CollectionVideoComposer composer, VideoUtils videoUtils,
                ImageCanvas imageCanvas, CollectionMakerProgressListener listener) {
            this.context = context;
            this.composer = composer;
            this.videoUtils = videoUtils;
            this.imageCanvas = imageCanvas;
            this.listener = listener;
        }

        @Override
        public boolean makeTeamCollection(SoccerTeamTemplateParams params, CollectionTemplateConfig templateConfig,
                String resultPath) {
            return make(params == null ? null : params.getSubVideos(), resultPath);
        }

        @Override
        public boolean makeTeamPracticeCollection(SoccerTeamPracticeTemplateParams params,
                CollectionTemplateConfig templateConfig, String resultPath) {
            return make(params == null ? null : params.getSubVideos(), resultPath);
        }

        @Override
        public boolean makePlayerCollection(SoccerPlayerTemplateParams params, CollectionTemplateConfig templateConfig,
                String resultPath) {
            return make(params == null ? null : params.getSubVideos(), resultPath);
        }

        @Override
        public boolean makePlayerPracticeCollection(SoccerPlayerPracticeTemplateParams params,
                CollectionTemplateConfig templateConfig, String resultPath) {
            return make(params == null ? null : params.getSubVideos(), resultPath);
        }

        @Override
        public boolean makeManualGameCollection(SoccerManualGameTemplateParams params,
                CollectionTemplateConfig templateConfig, String resultPath) {
            return make(params == null ? null : params.getSubVideos(), resultPath);
        }

        @Override
        public void cancel() {
            cancelled.set(true);
        }

        private boolean make(ArrayList<CollectionSubVideoInfo> subVideos, String resultPath) {
            // A cancel reaches only the make that runs when it is called.
            cancelled.set(false);
            if (subVideos == null || subVideos.isEmpty()) {
                return false;
            }
            List<String> clips = new ArrayList<String>();
            for (CollectionSubVideoInfo subVideo : subVideos) {
                if (subVideo == null) {
                    return false;
                }
                clips.add(subVideo.getVideoPath());
            }
            return ClipJoiner.join(clips, resultPath, new ClipJoiner.Progress() {
                @Override
                public void update(int percent) {
                    if (listener != null) {
                        listener.progressUpdate(percent);
                    }
                }
            }, cancelled);
        }
    }
}
