package th.co.ixnovik.swr.model.language;

/**
 * One row of the language list (res/raw/json_language): id, name, flag (a mipmap name) and
 * whether it is the language in use.
 */
public class LanguageItem {
    private String languageId;
    private String languageName;
    private String languageFlag;
    private boolean select;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageFlag() {
        return languageFlag;
    }

    public void setLanguageFlag(String languageFlag) {
        this.languageFlag = languageFlag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
