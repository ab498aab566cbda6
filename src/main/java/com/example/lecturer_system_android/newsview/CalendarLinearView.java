/*
 * Draws a month calendar grid: a row of weekday titles starting on Sunday, then six rows of seven
 * day cells that fill the gaps with the last days of the previous month and the first days of the
 * next. The shown year and month are fields that initView sets from today's date. nextMonth,
 * lastMonth and currentMonth change them and call invalidate, so onDraw rebuilds the Day list from
 * getCalendarDays. onMeasure must run before drawing, because it sets the cell width and height
 * that every draw step uses. Entries passed to setData are matched to cells by their yyyy-MM-dd
 * date to add filled circles, city names and rest marks.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.example.lecturer_system_android.bean.CourseNumBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarLinearView extends View {
    /**
     * 星期文字颜色
     */
    private int weekTextColor = 0xFF242424;
    /**
     * 下个月天数文字颜色
     */
    private int nextMonthDayTextColor = 0xFF242424;
    /**
     * 上个月天数文字颜色
     */
    private int lastMonthDayTextColor = 0xFF242424;
    /**
     * 高亮日期颜色
     */
    private int nowDayCircleColor = 0xFFDC3023;
    /**
     * 本月天数文字颜色
     */
    private int nowMonthDayTextColor = 0xFF242424;
    /**
     * 线条颜色
     */
    private int lineColor = 0xFFF7F7F7;
    /**
     * 休颜色
     */
    private int restColor = 0xFF6699FF;
    /**
     * 日历中的日期
     */
    private List<Day> days;
    /**
     * 控件顶部高度
     */
    private int topHeight = (int) (dip(42));
    /**
     * 日文字距离topHeight的高度
     */
    private int topP = (int) (dip(37));
    /**
     * 行与行之间的距离
     */
    private int bottomP = (int) (dip(10));
    /**
     * 年份
     */
    private int year = 2022;
    /**
     * 月份
     */
    private int month = 10;
    /**
     * 天数
     */
    private int day = 22;
    /**
     * 子控件的宽度
     */
    private int childWidth;
    /**
     * 子控件的高度
     */
    private int childHeight;
    /**
     * 今天标识
     */
    private String todayText = "今天";
    /**
     * 休息标识
     */
    private String restText = "休";
    /**
     * 星期文字大小
     */
    private float weekTextSize = dip(14);
    /**
     * 日文字大小
     */
    private float monthDayTextSize = dip(14);
    /**
     * 是否高亮显示
     */
    private boolean showToday = true;
    /**
     * Holds the scheduling entries from setData. drawDayOfMonth compares each entry's time string
     * with every cell's yyyy-MM-dd date, so only time values in exactly that form ever match a
     * cell.
     */
    private List<CourseNumBean.DataBean.CalendarDataBean> calendarData = new ArrayList<>();
    private Context mContext;

    /**
     * The other two constructors both end here. initView does not read attrs; it only loads
     * today's year, month and day into the fields.
     */
    public CalendarLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    public CalendarLinearView(Context context) {
        this(context, null);
    }

    public CalendarLinearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化view
     */
    private void initView(AttributeSet attrs) {
        // Formats today in yyyy-MM-dd form and splits it on '-', which gives three numeric parts:
        // the year, a 1-based month and the day of the month.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//设置日期格式
        String dateS = df.format(new Date());
        String[] dateStr = dateS.split("-");
        year = Integer.parseInt(dateStr[0]);
        month = Integer.parseInt(dateStr[1]);
        day = Integer.parseInt(dateStr[2]);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Splits the content width into as many columns as getCalendarTitle returns (seven), and
        // the height below the topHeight title band into six rows, to match the 42-cell grid. For
        // example, 700 px of content width gives 100 px columns; integer division drops any
        // remainder.
        childWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / getCalendarTitle().length;
        childHeight = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - topHeight) / 6;
    }

    /**
     * @param n 需要被转成像素的dp值
     * @Description: [dp 转 像素Px]
     */
    private float dip(int n) {
        // Converts dp to pixels using the display density, e.g. 42 dp at density 3 is 126 px.
        // Field initializers call this, which works because they run after the View super
        // constructor has set up resources.
        float density = getResources().getDisplayMetrics().density;
        return density * n;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order is titles, then day cells with their circles and labels, then the grid lines
        // drawn over everything.
        drawWeekText(canvas);
        drawDayOfMonth(canvas, year, month);
        drawLine(canvas, lineColor);
    }

    /**
     * @param canvas 画板
     * @Description: [绘制周一至周日的文字（如：星期一、……，星期日）]
     */
    private void drawWeekText(Canvas canvas) {
        Paint textPaint = new Paint();//文字画笔
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(weekTextSize);//设置文字大小
        textPaint.setColor(weekTextColor);//设置文字颜色
        int titleH = 0;
        //设置星期文字
        //  调整位置
        //  调整x坐标,使其位于child的中心
        String[] weekTitles = getCalendarTitle();
        for (int i = 0; i < weekTitles.length; i++) {
            String text = weekTitles[i];
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            if (i == 0) {
                titleH = rect.height();
            }
            // Centers each title in its column: the column start plus half a column, minus the
            // center offset of the text bounds, because drawText's x is the text origin, not its
            // middle.
            float x = (i * childWidth) + childWidth / 2.0F - rect.centerX() + getPaddingLeft();
            // Uses the height of the first title for every title, so all titles share one
            // baseline, placed about halfway down the topHeight band.
            float y = topHeight / 2.0F + titleH / 2.0F + getPaddingTop();//  调整y坐标,使其位于topHeight的中心,b同理
            canvas.drawText(text, x, y, textPaint);
        }
    }

    /**
     * @param canvas 画板
     * @param year   年份
     * @param month  月份
     * @Description: [绘制每个月中日期的文字（如：XXXX年XX月01~XX 顏色加深的）]
     */
    private void drawDayOfMonth(Canvas canvas, int year, int month) {
        Paint textPaint = new Paint();//画笔
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setTextSize(monthDayTextSize);//设置字体大小
        // Rebuilds the Day list from scratch on every draw, so per-cell state such as colors and
        // coordinates never carries over from one draw to the next.
        days = getCalendarDays(year, month);//根据年月获取日历中的日期
        //  获取现在的时间
        Calendar calendar = Calendar.getInstance();
        //  今年
        int currentYear = calendar.get(Calendar.YEAR);
        //  本月
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        //  今天
        int currentDay;
        // initView fills day from today's date, so this branch reads the system calendar only when
        // day is 0.
        if (day == 0) {
            //  为0时，表示你没有给我传递日期，那么我就从系统中获取日期
            currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            currentDay = day;
        }
        // The first pass gives each of the 42 cells its color, full date string, start-of-day
        // timestamp and layout positions, without drawing anything.
        for (int i = 0; i < days.size(); i++) {
            // Maps the cell index to a grid position row by row, e.g. index 15 is row 2, column 1.
            int row = i / 7;//行
            int menuNum = i % 7;//列
            int type = days.get(i).getType(); //得到日期是上个月的还是本月的还是下个月的
            int day = days.get(i).getDay(); //得到日是几号
            String text = String.valueOf(days.get(i).getDay());//将日期转成字符串
            if (type == -1) {
                days.get(i).setTextColor(lastMonthDayTextColor);
                // For January, month - 1 gives 0, which formatDate turns into December of the prior
                // year.
                String lastDate = formatDate(year, month - 1, day);
                days.get(i).setDate(lastDate);
            }
            if (type == 0) {
                days.get(i).setTextColor(nowMonthDayTextColor);
                String date = formatDate(year, month, day);
                days.get(i).setDate(date);
            }
            if (type == 1) {
                days.get(i).setTextColor(nextMonthDayTextColor);
                // For December, month + 1 gives 13, which formatDate turns into January of the next
                // year.
                String nextDate = formatDate(year, month + 1, day);
                days.get(i).setDate(nextDate);
            }
            //获取每天(0:00)的时间戳
            long timeStamp = parseDate(days.get(i).getDate()).getTime();
            days.get(i).setTime(timeStamp);
            //  控制日期的位置，把日期放在日历中间

            Rect textRect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textRect);
            //(i%7)*childWidth) + childWidth/2  子控件总宽度的一半
            //- textRect.centerX()  为了使文字居中显示，减去文字中心的偏移
            //我们画的文字起点，在文字的左下角，所以要和子空间的宽度中点偏移
            float circleCenterX = (menuNum * childWidth) + childWidth / 2.0F - textRect.centerX() + getPaddingLeft();
            // Baseline y is the title band plus the row offset plus topP. Subtracting the bounds'
            // centerY, which is negative because glyphs sit above the baseline, lowers the text so
            // the digits center on the circle center computed below.
            float circleCenterY = topHeight + row * childHeight + topP - textRect.centerY() + getPaddingTop();
            //记录每个日期文字的绘制坐标
            days.get(i).setX(circleCenterX);
            days.get(i).setY(circleCenterY);
            //记录当前的位置
            days.get(i).setPosition(i);
            //  控制高亮圆的位置(就是画日期的圆)，圆和文字居中
            float circle_X = (menuNum * childWidth) + childWidth / 2.0F + getPaddingLeft();
            float circle_Y = topHeight + row * childHeight + topP + getPaddingTop();
            days.get(i).setCx(circle_X);
            days.get(i).setCy(circle_Y);
            //  记录当前绘制的文字宽度和高度
            days.get(i).setWidth(textRect.width());
            days.get(i).setHeight(textRect.height());

        }

        // The second pass draws. Circles and extra labels go first, and the day number is drawn
        // last so it sits on top of any filled circle.
        for (int i = 0; i < days.size(); i++) {
            int type = days.get(i).getType(); // 是上个月的还是本月的还是下个月的
            int mDay = days.get(i).getDay(); //获取日期
            float cx = days.get(i).getCx(); //圆点x
            float cy = days.get(i).getCy(); //圆点y
            float x = days.get(i).getX(); //日期x
            float y = days.get(i).getY(); //日期y
            int width = days.get(i).getWidth(); //宽
            int height = days.get(i).getHeight(); //高
            int position = days.get(i).getPosition(); //获取日期位置
            int row = i / 7; //行
            //先设置文字颜色
            textPaint.setColor(days.get(i).getTextColor());
            String text = String.valueOf(days.get(i).getDay());//将日期转成字符串
            //如果是今天
            if (showToday && (type == 0 && year == currentYear && currentMonth == month && mDay == currentDay)) {
                // An empty todayText skips both the label and the ring, but the number still takes
                // the highlight color.
                if (!TextUtils.isEmpty(todayText)) {
                    drawTodayTx(canvas, position, y, nowDayCircleColor, width, height);
                    drawDayCircle(canvas, cx, cy, nowDayCircleColor);
                }
                //设置文字颜色为高亮颜色
                textPaint.setColor(nowDayCircleColor);
            }
            //遍历数据源，看是否包含当前日期
            for (int j = 0; j < calendarData.size(); j++) {
                //符合要求的数据
                String time = calendarData.get(j).getTime();
                String city_name = calendarData.get(j).getCity_name();
                String class_type = calendarData.get(j).getClass_type();
                int is_reset = calendarData.get(j).getIs_reset();
                //已排课
                if (time.equals(days.get(i).getDate())) {
                    int colorType = 0;
                    // Only three class_type values map to fill colors. Any other value leaves
                    // colorType at 0, so no circle is drawn and the number keeps its earlier
                    // color.
                    if ("wgk".equals(class_type)) {
                        colorType = 0xFF25C992;
                    } else if ("study".equals(class_type)) {
                        colorType = 0xFF7588FA;
                    } else if ("junior".equals(class_type)) {
                        colorType = 0xFFF98A2D;
                    }
                    if (colorType != 0) {
                        drawDayFullCircle(canvas, cx, cy, colorType);
                        // White text stays readable on the filled circle, and it replaces the
                        // today highlight color set above.
                        textPaint.setColor(Color.WHITE);
                    }

                    //授课地点
                    if (!TextUtils.isEmpty(city_name)) {
                        // Draws the city name along the bottom of this cell's row, centered on the
                        // circle's x.
                        drawAdrTx(canvas, cx, row, 0xFF242424, city_name);
                    }
                    //休
                    if (is_reset == 1) {
                        // Places the rest mark just right of the day number and raises it by half
                        // the number's height.
                        drawRestTx(canvas, x, y, restColor, width, height);
                    }
                }
            }
            //将日期画上去
            canvas.drawText(text, x, y, textPaint);
        }
    }

    /**
     * @param canvas      画板
     * @param cx          cx 圆心x坐标（调整x坐标,使其位于child的中心）
     * @param position    当前行
     * @param colorType   颜色
     * @param cityTx      地点文字
     * @Description: [绘制课程地点]
     */
    private void drawAdrTx(Canvas canvas, float cx, int position, int colorType, String cityTx) {
        Paint textPaint = new Paint();//画笔
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);//防抖动
        textPaint.setTextSize(dip(10));//设置字体大小
        textPaint.setColor(colorType);//设置字体颜色
        textPaint.setFakeBoldText(true);
        Rect rect = new Rect();
        textPaint.getTextBounds(cityTx, 0, cityTx.length(), rect);//得到文字图形
        // Centers the text on cx. rect.width() / 2 uses integer division, so an odd width shifts
        // the text by half a pixel.
        float x = cx - rect.width() / 2; //圆点x(文字显示位置)
        // This is the bottom edge of the given row (the top band plus position + 1 rows). The draw
        // call below lifts it by 5 dp so the baseline stays inside the cell.
        float y = topHeight + childHeight + position * childHeight + getPaddingTop();//圆点y(文字显示位置)
        canvas.drawText(cityTx, x, y - dip(5), textPaint);
    }

    /**
     * @param canvas 画板
     * @param color  线条颜色
     * @Description: [绘制分割线]
     */
    private void drawLine(Canvas canvas, int color) {
        Paint linePaint = new Paint();//画笔
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);//防抖动
        linePaint.setStrokeWidth(dip(1));//线条宽度
        linePaint.setColor(color);//线条颜色
        //为了保证星期一至星期日和文字高亮展示的边缘能够和分割线保持一致，分割线的左右端点做相对应的缩短处理
        //终止横坐标
        float lineEndWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - dip(10);
        //起始横坐标
        float lineStartWidth = dip(10);
        // Draws seven lines at topHeight + i * childHeight for i from 0 to 6: the top of the grid
        // and the bottom of each of the six rows. For i == 0 the first branch gives the same y as
        // the formula would.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                //因为星期一至星期日的文字和分割线之间有一段距离，所以让第一条线与日期第一行文字保持一致
                canvas.drawLine(lineStartWidth, topHeight, lineEndWidth, topHeight, linePaint);
            } else {
                canvas.drawLine(lineStartWidth, i * childHeight + topHeight, lineEndWidth, i * childHeight + topHeight, linePaint);
            }
        }
    }

    /**
     * @param canvas  画板
     * @param x       文字x坐标
     * @param y       文字y坐标
     * @param color   颜色
     * @param subLine 日期文字的宽度
     * @param offset  日期文字的高度
     * @Description: [绘制休]
     */
    private void drawRestTx(Canvas canvas, float x, float y, int color, int subLine, int offset) {
        Paint textPaint = new Paint();//画笔
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);//防抖动
        textPaint.setTextSize(dip(11));//设置字体大小
        textPaint.setColor(color);//设置字体颜色
        // Places the mark 3 dp after the end of the day number. For example, a number at x 240
        // with width 20 gives x 263 at density 1, and the mark sits half the number's height above
        // its baseline.
        canvas.drawText(restText, x + subLine + dip(3), y - offset / 2, textPaint);
    }

    /**
     * @param canvas  画板
     * @param subLine 日期在日历中的位置
     * @param y       日期文字的y坐标
     * @param color   颜色
     * @Description: [绘制今天]
     */
    private void drawTodayTx(Canvas canvas, int subLine, float y, int color, int textWidth, int offset) {
        Paint textPaint = new Paint();//画笔
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);//防抖动
        textPaint.setTextSize(dip(8));//设置字体大小
        textPaint.setColor(color);//设置字体颜色
        //获取字体大小矩形，保证字体居中
        Rect rect = new Rect();
        textPaint.getTextBounds(todayText, 0, todayText.length(), rect);
        //x坐标
        float x = (subLine % 7 * childWidth) + childWidth / 2.0F - rect.centerX() + getPaddingLeft();
        //y坐标
        canvas.drawText(todayText, x, y + dip(10), textPaint);
    }

    /**
     * @Description: [选择下一个月]
     */
    public void nextMonth() {
        // getCalendar starts on day 1 of the shown month, so adding one month never skips past the
        // next month, and December rolls over into January of the next year.
        Calendar calendar = getCalendar();
        calendar.add(Calendar.MONTH, 1);
        // onCalendarChanged updates year and month before invalidate, so the redraw shows the new
        // month.
        onCalendarChanged(calendar);
        invalidate();
    }

    /**
     * 日历变化（上一个月，下一个月）
     */
    protected void onCalendarChanged(Calendar calendar) {

        //获取此时此刻现在的时间
        Calendar nowC = Calendar.getInstance();
        int nowY = nowC.get(Calendar.YEAR);
        int nowM = nowC.get(Calendar.MONTH) + 1;
        // Stores the new year and 1-based month that onDraw reads.
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        //相当于设置了今天在当前月就今天，不在就第一天
        boolean str = year == nowY && month == nowM;
        // Changes the Calendar it was given before handing its time to the listener.
        calendar.set(Calendar.DAY_OF_MONTH, str ? day : 1);
        if (onCalendarChangeListener != null) {
            onCalendarChangeListener.onCalendarChange(this, calendar.getTime());//接口回调
        }
    }

    /**
     * Set through setOnCalendarChangeListener. While it is null, month changes only trigger a
     * redraw.
     */
    private OnCalendarChangeListener onCalendarChangeListener;

    public void setOnCalendarChangeListener(OnCalendarChangeListener onCalendarChangeListener) {
        this.onCalendarChangeListener = onCalendarChangeListener;
    }

    /**
     * 日历变化接口回调
     */
    public interface OnCalendarChangeListener {
        /**
         * 当日历变化时回调
         *
         * @param calendarView 日历组件
         * @param time         日历的时间
         */
        void onCalendarChange(CalendarLinearView calendarView, Date time);
    }

    /**
     * Copies the entries into the view's own list, so later additions or removals in the caller's
     * list do not show until setData is called again. Passing null clears all entries.
     */
    public void setData(List<CourseNumBean.DataBean.CalendarDataBean> calendar) {
        if (calendar != null) {
            calendarData.clear();
            calendarData.addAll(calendar);
        } else {
            calendarData.clear();
        }

        invalidate();
    }

    /**
     * 选择上一个月
     */
    public void lastMonth() {
        Calendar calendar = getCalendar();
        // For February (month 2) the month index is set directly to 0, which is January. Every
        // other month steps back one with add, which rolls January back to December of the
        // previous year.
        if (month - 2 == 0) {
            calendar.set(Calendar.MONTH, month - 2);
        } else {
            calendar.add(Calendar.MONTH, -1);
        }
        onCalendarChanged(calendar);
        invalidate();
    }

    /**
     * 选择当前月
     */
    public void currentMonth() {
        // Reloads today's year, month and day. Unlike nextMonth and lastMonth, this does not
        // notify the listener.
        initView(null);
        invalidate();
    }

    /**
     * 返回Calendar
     */
    private Calendar getCalendar() {
        // Keeps the current time of day but sets the shown year, the month (0-based here, hence
        // month - 1) and day 1, so later month arithmetic cannot spill into a further month.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * 格式化时间
     */
    public String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight. Calendar is lenient by
        // default, so month 0 or 13, or a day past the month's end, rolls into the neighboring
        // month or year.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 把日期字符串转换为日期
     */
    public Date parseDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        // On a string that does not parse, this returns the current time instead of null, so
        // callers always get a Date.
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    /**
     * 返回每周的标题
     */
    public String[] getCalendarTitle() {
        // The titles start on Sunday, which the leading-cell count in getLastMonthEndDays depends
        // on. Each call returns a new array.
        String[] titles = new String[]{"日", "一", "二", "三",
                "四", "五", "六"};
        return titles;
    }

    /**
     * 根据当前年月返回该月相关信息
     */
    public List<Day> getCalendarDays(int year, int month) {
        List<Day> days = new ArrayList<>();
        //上个月日期
        int[] lastDays = getLastMonthEndDays(year, month);
        for (int i = 0; i < lastDays.length; i++) {
            Day day = new Day();
            day.setType(-1);
            day.setDay(lastDays[i]);
            days.add(day);
        }
        //当前月份日期
        int[] nowDays = getNowMonthDays(year, month);
        for (int i = 0; i < nowDays.length; i++) {
            Day day = new Day();
            day.setType(0);
            day.setDay(nowDays[i]);
            days.add(day);
        }
        //下个月日期
        int[] nextDays = geNextMonthStartDays(lastDays.length, nowDays.length);
        for (int i = 0; i < nextDays.length; i++) {
            Day day = new Day();
            day.setType(1);
            day.setDay(nextDays[i]);
            days.add(day);
        }
        return days;
    }

    /**
     * 根据当前年月返回上个月的日期
     */
    public int[] getLastMonthEndDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        int weekNumber = calendar.get(Calendar.DAY_OF_WEEK) - 1;//本月第一天周的位置
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7 and the titles start on Sunday, so this gives
        // 0 leading cells for Sunday, 1 for Monday and 6 for Saturday.
        int lastMonthDays = weekNumber;//上个月的天数

        int[] lastDays = new int[lastMonthDays];
        // Moving MONTH back one while the date is the 1st lands on the first of the previous
        // month, with January going back to December of the prior year. getActualMaximum then
        // gives that month's length.
        calendar.set(Calendar.MONTH, month - 2);
        int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//上个月最大天数
        //返回上个月天数集合
        for (int i = endDay; i > endDay - lastMonthDays; i--) {
            lastDays[endDay - i] = i;
        }
        Arrays.sort(lastDays);//数组升序
        return lastDays;
    }

    /**
     * 根据当前年月返回当前月的日期
     */
    public int[] getNowMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        int startWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The length is the month's actual number of days, 28 to 31, and the array holds 1 up to
        // that count.
        int[] days = new int[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        //返回当前月天数集合
        for (int i = 0; i < days.length; i++) {
            days[i] = i + 1;
        }
        return days;
    }

    /**
     * 返回下个月初始日期
     *
     * @param startWeek 上个月显示的天数
     * @param nowDays   当前月的天数
     */
    public int[] geNextMonthStartDays(int startWeek, int nowDays) {
        // Pads to a fixed 6 x 7 grid. For example, 3 leading days plus 31 days leave 8 next-month
        // cells, numbered 1 to 8.
        int row = 6;
        int column = 7;
        int len = startWeek + nowDays;
        len = row * column - len;
        int[] nextMonthDays = new int[len];
        for (int i = 0; i < nextMonthDays.length; i++) {
            nextMonthDays[i] = i + 1;
        }
        return nextMonthDays;
    }

    /**
     * @param canvas 画板
     * @param cx     圆心x坐标
     * @param cy     圆心y坐标
     * @param color  颜色
     * @Description: [绘制今天的圆]
     */
    private void drawDayCircle(Canvas canvas, float cx, float cy, int color) {
        Paint paint = new Paint();//画笔
        paint.setAntiAlias(true);
        paint.setDither(true);//防抖动
        paint.setTextSize(monthDayTextSize);//设置字体大小
        paint.setColor(color);//设置颜色
        paint.setStrokeWidth(dip(1));
        paint.setStyle(Paint.Style.STROKE);//空心圆
        // The radius is half the cell width minus 2 dp, so it depends on onMeasure having run; the
        // cell height is not taken into account.
        canvas.drawCircle(cx, cy, childWidth / 2 - dip(2), paint);

    }

    /**
     * @param canvas 画板
     * @param cx     圆心x坐标
     * @param cy     圆心y坐标
     * @param color  颜色
     * @Description: [绘制排课的圆]
     */
    private void drawDayFullCircle(Canvas canvas, float cx, float cy, int color) {
        Paint paint = new Paint();//画笔
        paint.setAntiAlias(true);
        paint.setDither(true);//防抖动
        paint.setTextSize(monthDayTextSize);//设置字体大小
        paint.setColor(color);//设置颜色
        paint.setStyle(Paint.Style.FILL);//实心圆
        // Same radius as the today ring but filled. It is drawn before the number so the number
        // stays visible on top.
        canvas.drawCircle(cx, cy, childWidth / 2 - dip(2), paint);

    }

    /**
     * 判断两个时间戳是否是同一天
     */
    private boolean isSameDay(long time, long currentTime) {
        // Compares the two times as yyyy-MM-dd strings in the default time zone, so any two times
        // within the same local calendar day count as equal.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        Date current = new Date(currentTime);
        String dateStr = sdf.format(date);
        String currentStr = sdf.format(current);
        return dateStr.equals(currentStr);
    }
}
