package ui.data.labtools.hbm;

/**
 * Told when the number of activity monitor samples an HBM dashboard shows changes.
 */
public interface HbmMaxSampleCountListener
{
    void updateMaxDisplaySampleCount(int maxCount);
}
