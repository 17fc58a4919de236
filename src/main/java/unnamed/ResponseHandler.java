package unnamed;

public abstract class ResponseHandler {
    public Object parse(Object object) {
        // The argument must be a String; one trailing semicolon is removed before parsing.
        String s = stripTrailingSemicolon((String) object);
        if (isError(s)) {
            return parseError(s);
        }
        return parseSuccess(s);
    }

    private String stripTrailingSemicolon(String text) {
        int lastIndex = text.length() - 1;
        return lastIndex != -1 && !StringUtils.isEmpty(text) && text.substring(lastIndex).equals(";") ?
                text.substring(0, text.length() - 1) :
                text;
    }

    private ParsedReply parseError(String text) {
        ContextHolder context = new ContextHolder();
        try {
            ResultHolder response = ((ResultHolder) this.getResponseClass().newInstance());
            // Text has the form "first,second": part 0 is passed to ResultCodeConverter to create the value,
            // part 1 names the response.
            String[] parts = StringUtils.split(text, ",");
            response.setName(parts[1]);
            response.register((ValueMarker) ResultCodeConverter.getInstance().format(parts[0]));
            context.setPayload(response);
        } catch (InstantiationException e) {
            // On a reflection failure the holder is returned with no payload set.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return context;
    }

    protected boolean isError(String text) {
        // Empty text counts as an error; non-empty text without a comma makes substring throw.
        return StringUtils.isEmpty(text) || !ResultCode.SUCCESS.getCode().equals(text.substring(0, text.indexOf(",")));
    }

    public boolean isSameKind(Object type) {
        // The argument must be a ServiceType; it matches when its code equals getTypeCode.
        ServiceType kind = (ServiceType) type;
        return kind.getCode().equals(this.getTypeCode());
    }

    protected abstract ParsedReply parseSuccess(String text);

    protected abstract Class getResponseClass();

    protected abstract String getTypeCode();
}
