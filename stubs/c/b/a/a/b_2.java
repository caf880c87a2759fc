// Stand-in for the pinyin converter (c.b.a.a.b_2), which no registry serves: hands on to pinyin4j.
package c.b.a.a;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class b_2 {

    /**
     * text with each Chinese character as its lower-case pinyin without tone, separator between
     * syllables and around them; other characters are kept as they are.
     */
    public static String e(String text, String separator) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder out = new StringBuilder();
        boolean lastWasPinyin = false;
        for (char c : text.toCharArray()) {
            String[] pinyin;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            boolean isPinyin = pinyin != null && pinyin.length > 0;
            if (out.length() > 0 && (isPinyin || lastWasPinyin)) out.append(separator);
            out.append(isPinyin ? pinyin[0] : String.valueOf(c));
            lastWasPinyin = isPinyin;
        }
        return out.toString();
    }
}
