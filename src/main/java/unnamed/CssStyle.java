package unnamed;

import java.util.Set;

/**
 * One STYLE rule: what it selects (target fields, empty when unset) and what it sets (-1 or false
 * when unset). fontSizeUnit is 1 for px, 2 for em and 3 for %.
 */
public class CssStyle {
    public String targetId;
    public String targetTag;
    public Set<String> targetClasses;
    public String targetVoice;
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int lineThrough;
    public int underline;
    public int bold;
    public int italic;
    public float fontSize;
    public int fontSizeUnit;
    public int rubyPosition;
    public boolean combineUpright;
}
